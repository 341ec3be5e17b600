/*
 * Robolectric test of the analytics posts sent at start. Only posts under /analytics/ recorded
 * after the test begins are counted. The first launch posts open and download and marks the app
 * downloaded in preferences, and the second posts only another open. Every post carries the same
 * device parameters.
 */
package app.talrivik.feed

import android.os.Build
import app.talrivik.Launch
import app.talrivik.data.local.prefs.AppPreferencesHelper
import app.talrivik.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun everyStartPostsOpenAndOnlyTheFirstDownloadWithTheDevice() {
        val from = StandInServer.posts.size
        fun posts() = StandInServer.posts.drop(from).filter { it.path.startsWith("/analytics/") }
        val app = Launch.app()
        assertTrue(Launch.idleUntil { posts().size == 2 && AppPreferencesHelper(app, AppConstants.PROJECT_ID).isDownloadedApp() })
        Launch.app()
        assertTrue(Launch.idleUntil { posts().count { it.path.endsWith("/open") } == 2 })
        // This wait gives a stray second download post time to arrive before the list is checked.
        Launch.idleUntil(300) { false }

        assertEquals(listOf("download", "open", "open"), posts().map { it.path.removePrefix("/analytics/talrivik/") }.sorted())
        val device = mapOf("mo" to Build.MODEL, "os" to "android", "osv" to Build.VERSION.RELEASE,
            "lang" to Locale.getDefault().language, "reg" to Locale.getDefault().country)
        posts().forEach { assertEquals(device, it.params) }
    }
}
