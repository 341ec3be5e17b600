package app.talrivik

import androidx.navigation.fragment.NavHostFragment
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
        val host = app.supportFragmentManager.findFragmentById(R.id.fragment_navigation_host) as NavHostFragment
        assertTrue(host.childFragmentManager.findFragmentById(R.id.fragment_navigation_host) is AppTheme3Fragment)
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("talrivik"))
        assertTrue(Launch.idleUntil { StandInServer.posts.any { it.path == "/analytics/talrivik/open" } })
    }
}
