package app.talrivik

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.talrivik.ui.app.AppActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.io.File

/** Starts the app as the launcher does, against the stand-ins, and reads what its screen shows. */
object Launch {

    /**
     * Read once, when Launch is first used. Callers that change the property must have touched
     * Launch before they do.
     */
    private val sample: String = System.getProperty("talrivik.firestore.file")
    private var serverUp = false

    fun standIn() {
        if (!serverUp) {
            StandInServer.start(System.getProperty("talrivik.standin.port").toInt(), File(System.getProperty("talrivik.standin.dir")))
            serverUp = true
        }
    }

    /** Runs the main looper until [done] holds, while background threads work. */
    fun idleUntil(timeoutMs: Long = 10000, done: () -> Boolean): Boolean {
        // Uses the wall clock, not Robolectric's. On timeout it returns false without throwing, so
        // callers that need the condition wrap it in check or assertTrue. With { false } it just
        // waits out the timeout.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Runs the queued main-looper tasks. The 20 ms sleep then gives other threads time to
            // post more.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The launcher intent of the package, started on the sample project. */
    fun app(): AppActivity = open(sample)

    /** The same on a copy of the sample data whose project document [edit] changes. */
    fun app(edit: (JsonObject) -> Unit): AppActivity {
        // Works on a copy: only projects.talrivik is passed to edit, and the sample file stays
        // unchanged.
        val data = JsonParser.parseString(File(sample).readText()).asJsonObject
        edit(data.getAsJsonObject("projects").getAsJsonObject("talrivik"))
        val file = File.createTempFile("firestore", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        return open(file.path)
    }

    /** The splash loads the project from [data] and hands it to AppActivity. */
    private fun open(data: String): AppActivity {
        standIn()
        // Set before the splash starts, because the splash reads it. It stays set after return.
        System.setProperty("talrivik.firestore.file", data)
        val context = RuntimeEnvironment.getApplication()
        // Takes the launcher activity from the manifest rather than naming a class.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        var next: Intent? = null
        // Captures the intent the splash starts and fails with the message if none comes within 10
        // s.
        check(idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }) { "the splash started nothing" }
        // Built from that intent, so AppActivity gets what the splash loaded.
        val app = Robolectric.buildActivity(AppActivity::class.java, next).setup().get()
        // Lets the first screen settle for a second.
        idleUntil(1000) { false }
        return app
    }

    /** Taps the row at [position] of [list], once it is scrolled to and laid out. */
    fun tap(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        // scrollToPosition only requests a scroll, and the holder exists only after layout, hence
        // the polling.
        check(idleUntil { list.findViewHolderForAdapterPosition(position) != null }) { "row $position is not laid out" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The fragment that the nav host shows. */
    fun current(app: AppActivity): Fragment? {
        val host = app.supportFragmentManager.findFragmentById(R.id.fragment_navigation_host) as NavHostFragment
        // The current destination sits in the host's child manager under the same container id.
        return host.childFragmentManager.findFragmentById(R.id.fragment_navigation_host)
    }

    /** The toolbar title, then the texts of the visible views, in screen order. */
    fun screen(activity: Activity): List<String> {
        val texts = mutableListOf(activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
        fun walk(view: View) {
            // Hidden views are skipped along with all their children.
            if (!view.isShown) return
            // The toolbar is skipped so its title is not counted twice, and empty texts are left
            // out.
            if (view is TextView && view !is Toolbar && view.text.isNotEmpty()) texts.add(view.text.toString())
            if (view is ViewGroup && view !is Toolbar) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Depth-first from the decor view, so the list keeps view-tree order.
        walk(activity.window.decorView)
        return texts
    }
}
