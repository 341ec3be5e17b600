package app.talrivik

import app.talrivik.ui.app.theme3.AppTheme3Fragment
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherLoadsTheProjectAndShowsItsTheme() {
        val app = Launch.app()

        val screen = Launch.screen(app)
        assertEquals("Talrivik Sample", screen[0])
        assertTrue(screen.containsAll(listOf("Presentations", "Website", "Catalogue")))
        assertTrue(Launch.current(app) is AppTheme3Fragment)
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("talrivik"))
        assertTrue(Launch.idleUntil { StandInServer.posts.any { it.path == "/analytics/talrivik/open" } })
    }
}
