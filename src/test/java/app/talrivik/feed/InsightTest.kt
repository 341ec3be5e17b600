package app.talrivik.feed

import androidx.recyclerview.widget.RecyclerView
import app.talrivik.Launch
import app.talrivik.R
import app.talrivik.utils.AppConstants
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class InsightTest {

    @Test
    fun viewedAndTappedContentsPostTypeKeyAndName() {
        AppConstants.VIEW_CONTENTS.clear()
        val from = StandInServer.posts.size
        val app = Launch.app()
        Launch.current(app)!!.requireView().findViewById<RecyclerView>(R.id.list_view)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val expected = listOf("view {key=t3c1, name=Presentations}", "view {key=t3c2, name=Website}",
            "view {key=t3c3, name=Catalogue}", "click {key=t3c1, name=Presentations}")
            .map { "/insights/talrivik/contents/$it" }
        assertTrue(Launch.idleUntil { StandInServer.posts.drop(from).map { "$it" }.containsAll(expected) })
    }
}
