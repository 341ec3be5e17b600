package app.talrivik

import androidx.appcompat.widget.Toolbar
import app.talrivik.ui.app.theme3.AppTheme3Fragment
import com.melrolia.library.fontawesomepro.FontAwesomeProDrawable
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
        val icon = app.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_notification).icon
        assertEquals("\uf27a", (icon as FontAwesomeProDrawable).text.toString())
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("talrivik"))
        assertTrue(Launch.idleUntil { StandInServer.posts.any { it.path == "/analytics/talrivik/open" } })
    }
}
