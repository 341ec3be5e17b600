/*
 * Robolectric tests of the notification feed. The first opens it from the toolbar action and
 * checks a first page of 10 and the bound newest row. It then scrolls for the last 2, taps the
 * newest row into its YouTube action and expects view and click insights, with the view posted
 * once. The second drives NotificationDataSource directly: loadInitial asks for 10, then loadAfter
 * from the last item's key returns the rest.
 */
package app.talrivik.feed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.ItemKeyedDataSource
import androidx.recyclerview.widget.RecyclerView
import app.talrivik.Launch
import app.talrivik.R
import app.talrivik.data.NotificationRepository
import app.talrivik.models.notification.NotificationModel
import app.talrivik.ui.app.action.youtube.ActionYoutubeFragment
import app.talrivik.ui.app.notification.NotificationFragment
import app.talrivik.utils.AppConstants
import app.talrivik.viewmodel.app.notification.NotificationDataSource
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NotificationFeedTest {

    @Test
    fun toolbarActionPagesNotificationsNewestFirstAndTapRunsTheAction() {
        // VIEW_CONTENTS is static and outlives a test, so it is emptied before the feed opens.
        AppConstants.VIEW_CONTENTS.clear()
        val from = StandInServer.posts.size
        val app = Launch.app()
        // feed stays null until the nav host shows NotificationFragment, whose root view is the
        // list.
        fun feed() = (Launch.current(app) as? NotificationFragment)?.view as? RecyclerView
        shadowOf(app).clickMenuItem(R.id.action_notification)
        assertTrue(Launch.idleUntil { (feed()?.adapter?.itemCount ?: 0) > 0 })
        val rows = feed()!!
        assertEquals("Notifications", Launch.screen(app)[0])
        assertEquals(10, rows.adapter!!.itemCount)

        // The bound row shows the newest model's title, body, date and rich media
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // The expected date uses the row's pattern, dd MMM yyyy, in the default locale and zone,
        // from the newest item's epoch seconds, so the check holds in any time zone.
        val date = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())
            .format(Instant.ofEpochSecond(1705017600).atZone(ZoneId.systemDefault()))
        assertTrue(texts(row).containsAll(listOf("News 12", "Sample message number 12.", date)))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.image).visibility)

        // Scrolling to the end loads the next page; a row viewed again is not posted again
        rows.scrollToPosition(9)
        // Scrolling to row 9, the last of the first page, loads the remaining two.
        assertTrue(Launch.idleUntil { rows.adapter!!.itemCount == 12 })
        rows.scrollToPosition(0)
        Launch.idleUntil(300) { false }

        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(Launch.idleUntil { Launch.current(app) is ActionYoutubeFragment })
        // Each post prints as its path followed by its params; the key equals the epoch seconds
        // used for the date above.
        val insights = listOf("view", "click").map { "/insights/talrivik/notifications/$it {key=1705017600, name=Notification 12}" }
        assertTrue(Launch.idleUntil { StandInServer.posts.drop(from).map { "$it" }.containsAll(insights) })
        // Row 0 was bound again after scrolling back, yet its view post appears only once.
        assertEquals(1, StandInServer.posts.drop(from).count { "$it" == insights[0] })

        // opened again from the theme, the new screen lists with an adapter of its own
        repeat(2) { app.onBackPressed(); Launch.idleUntil(300) { false } }
        shadowOf(app).clickMenuItem(R.id.action_notification)
        assertTrue(Launch.idleUntil { (feed()?.adapter?.itemCount ?: 0) > 0 })
        // A reopened feed builds a new adapter rather than reusing the previous one.
        assertNotSame(rows.adapter, feed()!!.adapter)
    }

    @Test
    fun pagesTenNewestThenTheRestAfterTheLastKey() {
        // The source is built outside any screen, with a fresh CompositeDisposable for its
        // requests.
        val source = NotificationDataSource(NotificationRepository.newInstance(RuntimeEnvironment.getApplication()), CompositeDisposable())
        var first: List<NotificationModel>? = null
        var next: List<NotificationModel>? = null
        // Both onResult overloads store the list, since the source may call either one.
        source.loadInitial(ItemKeyedDataSource.LoadInitialParams(null, 10, false), object : ItemKeyedDataSource.LoadInitialCallback<NotificationModel>() {
            override fun onResult(data: List<NotificationModel>, position: Int, totalCount: Int) { first = data }
            override fun onResult(data: List<NotificationModel>) { first = data }
        })
        assertTrue(Launch.idleUntil { first != null })
        // getKey of the first page's last item is the key that loadAfter pages from.
        source.loadAfter(ItemKeyedDataSource.LoadParams(source.getKey(first!!.last()), 10), object : ItemKeyedDataSource.LoadCallback<NotificationModel>() {
            override fun onResult(data: List<NotificationModel>) { next = data }
        })
        assertTrue(Launch.idleUntil { next != null })

        // Twelve notifications come newest first: 12 down to 3 on the first page, then 2 and 1.
        assertEquals((12 downTo 3).map { "Notification $it" }, first!!.map { it.name })
        assertEquals(listOf("Notification 2", "Notification 1"), next!!.map { it.name })
    }

    /**
     * texts collects TextView texts depth first; a view that is neither a TextView nor a group
     * adds nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { texts((view as ViewGroup).getChildAt(it)) }
}
