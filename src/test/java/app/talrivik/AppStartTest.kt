/*
 * Robolectric tests of starting the app from its launcher. The first launches on the sample
 * project and checks the title, the theme texts and fragment, the notification icon text, the
 * messaging topic and an open post reaching StandInServer. The second gives the splash a document
 * without projects and expects a toast, a finish and no next activity.
 */
package app.talrivik

import androidx.appcompat.widget.Toolbar
import app.talrivik.ui.app.theme3.AppTheme3Fragment
import com.melrolia.library.fontawesomepro.FontAwesomeProDrawable
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherLoadsTheProjectAndShowsItsTheme() {
        val app = Launch.app()

        val screen = Launch.screen(app)
        // screen lists the toolbar title first, so index 0 is the title.
        assertEquals("Talrivik Sample", screen[0])
        assertTrue(screen.containsAll(listOf("Presentations", "Website", "Catalogue")))
        assertTrue(Launch.current(app) is AppTheme3Fragment)
        val icon = app.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_notification).icon
        assertEquals("\uf27a", (icon as FontAwesomeProDrawable).text.toString())
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("talrivik"))
        assertTrue(Launch.idleUntil { StandInServer.posts.any { it.path == "/analytics/talrivik/open" } })
    }

    @Test
    fun splashWithoutTheProjectDocumentSaysSoAndCloses() {
        Launch.standIn()
        val sample = System.getProperty("talrivik.firestore.file")
        // An empty projects object leaves the splash no project document to load.
        val empty = File.createTempFile("firestore", ".json").apply { deleteOnExit(); writeText("{\"projects\": {}}") }
        System.setProperty("talrivik.firestore.file", empty.path)
        try {
            val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertTrue(Launch.idleUntil { splash.isFinishing })
            assertEquals("Cannot load the project.", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(splash).nextStartedActivity)
        } finally {
            // The sample path is restored in finally, so later tests in the same JVM read the real
            // data even when an assertion fails.
            System.setProperty("talrivik.firestore.file", sample)
        }
    }
}
