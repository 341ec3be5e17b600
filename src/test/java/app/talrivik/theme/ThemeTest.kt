/*
 * Launches the app through Launch.app on a project document whose content.theme is set to a value
 * from 0 to 5, sometimes edited further. For each theme it checks which fragment shows, how many
 * items its pager, list or tabs carry and where a tap leads: a navigation destination, a started
 * service or a showing dialog. start() records each activity in apps and leave() destroys them.
 * leave() runs after every test and is also called mid-test, which imitates the user quitting
 * while process statics survive. Other tests check per-screen view models, the insight posts
 * StandInServer records and ActionType.fromIndex.
 */
package app.talrivik.theme

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import app.talrivik.Launch
import app.talrivik.R
import app.talrivik.media.AudioPlayerService
import app.talrivik.models.MediaDescriptionModel
import app.talrivik.ui.app.AppActivity
import app.talrivik.ui.app.action.ActionWebsiteFragment
import app.talrivik.ui.app.action.present.ActionPresentFragment
import app.talrivik.ui.app.action.youtube.ActionYoutubeFragment
import app.talrivik.ui.app.theme0.AppTheme0Fragment
import app.talrivik.ui.app.theme1.AppTheme1Fragment
import app.talrivik.ui.app.theme2.AppTheme2Fragment
import app.talrivik.ui.app.theme3.AppTheme3Fragment
import app.talrivik.ui.app.theme4.AppTheme4Fragment
import app.talrivik.ui.app.theme5.AppTheme5Fragment
import app.talrivik.utils.AppConstants.ActionType
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.melrolia.library.fontawesomepro.FontAwesomeProDrawable
import com.melrolia.library.mvvmlibrary.ui.layout.BaseFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    /**
     * Every activity start() opened, kept so that leave() can take each one down.
     */
    private val apps = mutableListOf<AppActivity>()

    /** The app started on a project whose content.theme is [n], after [edit] of its document. */
    private fun start(n: Int, edit: (JsonObject) -> Unit = {}): AppActivity =
        Launch.app { it.getAsJsonObject("content").addProperty("theme", n); edit(it) }.also { apps.add(it) }

    /** The user leaves the app: its activities are destroyed, the process (and its statics) stay. */
    @After
    fun leave() {
        // Pause, stop, destroy, in that order, for each activity; nothing resets the process, so
        // statics carry over into the next start().
        apps.forEach { with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(it); callActivityOnStop(it); callActivityOnDestroy(it) } }
        // Cleared so that the @After call, coming after a test that already called leave(), does
        // not destroy the same activities a second time.
        apps.clear()
    }

    /**
     * The id of the nav controller's current destination in fragment_navigation_host; !! fails the
     * test when there is none.
     */
    private fun destination(app: AppActivity) = Navigation.findNavController(app, R.id.fragment_navigation_host).currentDestination!!.id

    /** Theme [n] shows [fragment] with its [items] (checked by [shown]); a tap on item [position] reaches [action]. */
    private fun listTheme(n: Int, fragment: Class<out Fragment>, items: Int, position: Int, edit: (JsonObject) -> Unit = {},
                          shown: (RecyclerView) -> Unit = {}, action: (AppActivity) -> Boolean) {
        val app = start(n, edit)
        // A wrong theme fails here, before the list is looked up.
        assertTrue(fragment.isInstance(Launch.current(app)))
        val list = app.findViewById<RecyclerView>(R.id.list_view)
        // itemCount counts the adapter's items, including any not laid out on screen.
        assertEquals(items, list.adapter!!.itemCount)
        shown(list)
        Launch.tap(list, position)
        // The action check goes through Launch.idleUntil and its result is asserted, so the tap's
        // effect need not be there right after the tap.
        assertTrue(Launch.idleUntil { action(app) })
    }

    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text == text -> view
        // Depth-first: every child is searched in order and firstOrNull keeps the first match.
        view is ViewGroup -> (0 until view.childCount).mapNotNull { textView(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private val darkRed: (JsonObject) -> Unit = { it.getAsJsonObject("info").getAsJsonObject("color").addProperty("background_text", "#AA0000") }

    /** The item titles of the list are in info.color.background_text. */
    private val inDarkRed: (RecyclerView) -> Unit = { assertEquals(Color.parseColor("#AA0000"), textView(it, "Catalogue")!!.currentTextColor) }

    @Test
    fun theme0PlaysItsHeaderVideoThenItsPagerPlaysTheTappedAudio() {
        val app = start(0)
        // Theme 0 opens its header video first, so back is needed before its own fragment is
        // current.
        assertEquals(R.id.actionVideoFragment, destination(app))
        app.onBackPressed()
        assertTrue(Launch.idleUntil { Launch.current(app) is AppTheme0Fragment })
        val pager = app.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(3, app.findViewById<ViewGroup>(R.id.indicator).childCount)
        // The graph stands at appBlankFragment even though Launch.current reports
        // AppTheme0Fragment.
        assertEquals(R.id.appBlankFragment, destination(app))

        pager.getChildAt(0).performClick()
        // nextStartedService takes the oldest service start recorded by the application's shadow;
        // the click on page 0 must have made it.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(AudioPlayerService::class.java.name, started.component!!.className)
        assertEquals("http://127.0.0.1:8089/media/sample.mp3", started.getParcelableExtra<MediaDescriptionModel>("bundle_media_player_detail")!!.url)
    }

    @Test
    fun theme1ListOpensTheTappedYoutubeItem() {
        // Eight items; the tap is on position 3, the fourth.
        listTheme(1, AppTheme1Fragment::class.java, 8, 3) { destination(it) == R.id.actionYoutubeFragment }
    }

    @Test
    fun theme2BuildsItsTabsFromTheItemsAndShowsTheTappedTabsAction() {
        val app = start(2)
        assertTrue(Launch.current(app) is AppTheme2Fragment)
        val menu = app.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        assertEquals(listOf("Our channel", "Presentations", "Website"), (0..2).map { menu.getItem(it).title.toString() })
        // Each icon is a FontAwesomeProDrawable whose text is the glyph string, so comparing texts
        // with these resources compares the icons.
        assertEquals(listOf(R.string.fa_youtube_square, R.string.fa_meat, R.string.fa_compass).map { app.getString(it) },
            (0..2).map { (menu.getItem(it).icon as FontAwesomeProDrawable).text.toString() })
        assertTrue(tabFragment(app) is ActionYoutubeFragment)

        // Index 2 is the third tab, Website.
        tapTab(app, 2)
        assertTrue(tabFragment(app) is ActionWebsiteFragment)
    }

    private fun tapTab(app: AppActivity, index: Int) {
        (app.findViewById<ViewGroup>(R.id.bottom_navigation).getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        // The condition is never true, so idleUntil runs to its limit of 300; its false result is
        // ignored.
        Launch.idleUntil(300) { false }
    }

    /** The one tab fragment shown in frame_navigation_theme. */
    private fun tabFragment(app: AppActivity): Fragment =
        app.supportFragmentManager.fragments.single { it.id == R.id.frame_navigation_theme && !it.isHidden && it.isAdded }

    @Test
    fun theme2TabsHideThePreviousFragmentAndReuseTheirOwn() {
        start(2) // still open below when a notification opens the app again
        // Only this second app is driven; the first stays in apps until leave().
        val app = start(2)
        val channel = tabFragment(app)
        tapTab(app, 2)
        val website = tabFragment(app)
        // The previous tab's fragment is hidden, not removed, so it can come back as the same
        // instance.
        assertTrue(channel.isHidden)

        tapTab(app, 0)
        assertSame(channel, tabFragment(app))
        assertTrue(website.isHidden)
        tapTab(app, 2)
        assertSame(website, tabFragment(app))

        // back from the notifications, the theme shows its first tab again, and only that
        shadowOf(app).clickMenuItem(R.id.action_notification)
        Launch.idleUntil(300) { false }
        app.onBackPressed()
        assertTrue(Launch.idleUntil { Launch.current(app) is AppTheme2Fragment })
        // tabFragment's single() then fails if more than one tab fragment is visible, so this also
        // checks that the others were hidden again.
        Launch.idleUntil(300) { false }
        assertTrue(tabFragment(app) is ActionYoutubeFragment)
    }

    /** A screen opened again, after the one before was left, works with the view model of its own store. */
    @Test
    fun screensOpenedAgainHaveTheirOwnViewModel() {
        // ViewModelProvider(this).get returns the instance already in this fragment's store for
        // that class, so sameness shows viewModel came from the fragment's own store.
        fun own(screen: Fragment) = with(screen as BaseFragment<*, *>) { assertSame(ViewModelProvider(this).get(viewModel.javaClass), viewModel) }
        // Each theme twice, with leave() between, so the second start meets the statics left by
        // the first.
        for (n in 0..5) repeat(2) {
            val app = start(n)
            own(Launch.current(app)!!) // theme 0 shows its video first
            // Theme 2's website tab is checked as well, after switching to it.
            if (n == 2) { tapTab(app, 2); own(tabFragment(app)) }
            // The later @After call then finds apps empty.
            leave()
        }
    }

    @Test
    fun theme3ListInTheInfoColourOpensThePresentSheet() {
        // Three items, first tapped; success is an ActionPresentFragment whose dialog is showing,
        // not a navigation destination.
        listTheme(3, AppTheme3Fragment::class.java, 3, 0, darkRed, inDarkRed) { app ->
            app.supportFragmentManager.fragments.any { it is ActionPresentFragment && it.dialog!!.isShowing }
        }
    }

    @Test
    fun theme4ListOpensTheTappedWebsite() {
        listTheme(4, AppTheme4Fragment::class.java, 3, 0) { destination(it) == R.id.actionWebsiteFragment }
    }

    @Test
    fun theme5GridInTheInfoColourOpensTheTappedPdf() {
        listTheme(5, AppTheme5Fragment::class.java, 3, 0, darkRed, inDarkRed) { destination(it) == R.id.actionPdfFragment }
    }

    @Test
    fun viewedItemPostsItsViewOnceTappedItemItsClickEveryTime() {
        // Gives the first data entry of content.themes[4] the key "once", so that posts() can pick
        // out its insights.
        val key: (JsonObject) -> Unit = {
            it.getAsJsonObject("content").getAsJsonArray("themes")[4].asJsonObject.getAsJsonArray("data")[0].asJsonObject.addProperty("key", "once")
        }
        // The key and the name Website narrow the recorded posts to this one item.
        fun posts(path: String) = StandInServer.posts.count { it.path == "/insights/talrivik/contents/$path" && it.params["key"] == "once" && it.params["name"] == "Website" }
        // Raised before each wait, so every tap must add exactly one click post.
        var clicks = 0
        // opened, tapped and come back to twice, then left and opened again: the statics stay
        repeat(2) {
            val app = start(4, key)
            // A lambda, so each call looks the list and holder up anew; it gives null while
            // position 0 has no holder.
            val item = { app.findViewById<RecyclerView?>(R.id.list_view)?.findViewHolderForAdapterPosition(0)?.itemView }
            repeat(2) {
                assertTrue(Launch.idleUntil { item() != null })
                item()!!.performClick()
                clicks++
                assertTrue(Launch.idleUntil { posts("click") == clicks })
                app.onBackPressed()
            }
            // The statics survive leave(), which is what the single view post below depends on.
            leave()
        }
        // Two rounds of two taps give four clicks, but the view is posted once for the whole
        // process.
        assertEquals(1, posts("view"))
    }

    @Test
    fun actionTypeFromIndexFollowsTheDocumentOrderAndFallsBackToNone() {
        // fromIndex(i) must equal values()[i] for i from 0 to 7, which also requires exactly eight
        // constants.
        assertEquals(ActionType.values().toList(), (0..7).map { ActionType.fromIndex(it) })
        // Indices outside that range on either side map to NONE.
        assertEquals(listOf(ActionType.NONE, ActionType.NONE), listOf(-1, 8).map { ActionType.fromIndex(it) })
    }
}
