/*
 * Holds one lazily created AppNetwork and hands out API clients from it, with each accessor
 * building a fresh client through that API's newInstance on every call.
 */
package app.talrivik.data.network

import app.talrivik.data.network.api.AnalyticApi
import app.talrivik.data.network.api.ApplicationApi
import app.talrivik.data.network.api.InsightApi
import app.talrivik.data.network.api.NotificationApi
import app.talrivik.data.network.api.YoutubeApi

class AppNetwork {
    companion object {
        private var network: AppNetwork? = null
        val instance: AppNetwork
            get() {
                // Created on first access; after destroyInstance sets it to null, the next access
                // builds a new one.
                if (network == null) {
                    network = AppNetwork()
                }
                return network!!
            }

        fun destroyInstance() {
            network = null
        }
    }

    fun applicationApi(): ApplicationApi {
        return ApplicationApi.newInstance()
    }

    fun notificationApi(): NotificationApi {
        return NotificationApi.newInstance()
    }

    fun analyticApi(): AnalyticApi {
        return AnalyticApi.newInstance()
    }

    fun insightApi(): InsightApi {
        return InsightApi.newInstance()
    }

    fun youtubeApi(): YoutubeApi {
        return YoutubeApi.newInstance()
    }
}
