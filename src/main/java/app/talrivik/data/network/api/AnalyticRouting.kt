/*
 * Describes the analytics requests: each event is a POST to a base path built from analyticUrl and
 * projectID, carrying device and locale details as parameters with no body or headers.
 */
package app.talrivik.data.network.api

import android.os.Build
import android.util.Log

import app.talrivik.data.network.api._base.BaseRouting

import com.github.kittinunf.fuel.core.Method

import java.util.Locale

import kotlin.Pair

sealed class AnalyticRouting : BaseRouting() {
    override val basePath: String
        get() {
            // Logged at debug level on every read of this property.
            val result = "$analyticUrl/analytics/$projectID"
            Log.d("Check", "Analytic URL $result")
            return result
        }

    override val method: Method
        get() = Method.POST

    /**
     * Re-read on each access, so a locale change shows up in the next request.
     */
    override val params: List<Pair<String, String?>>?
        get() = listOf(
            "mo" to deviceModel,
            "os" to osSystem,
            "osv" to osVersionRelease,
            "lang" to localeLanguage,
            "reg" to localeRegional
        )

    private val osVersionRelease: String
        get() {
            return Build.VERSION.RELEASE
        }

    private val localeLanguage: String
        get() {
            return Locale.getDefault().language
        }

    private val localeRegional: String
        get() {
            val regional = Locale.getDefault().country
            // A default locale with no country reports TH, so reg is never empty.
            return if (regional == null || regional == "") {
                "TH"
            } else {
                regional
            }
        }

    private val deviceModel: String
        get() {
            return Build.MODEL
        }

    private val osSystem: String
        get() {
            return "android"
        }

    override val body: String?
        get() = null

    override val headers: Map<String, com.github.kittinunf.fuel.core.HeaderValues>?
        get() = null

    /**
     * The two events differ only in their path, download or open.
     */
    object DownloadAnalytic : AnalyticRouting() {
        override val path: String
            get() = "download"
    }

    object OpenAnalytic : AnalyticRouting() {
        override val path: String
            get() = "open"
    }
}
