/*
 * Exposes a YouTube playlist as paged LiveData for the list screen. dataSource stays null until
 * onCreateListView runs, so that call must come first. The call builds a paging config and a data
 * source factory that shares the view model's compositeDisposable. It then wraps them in a
 * LivePagedListBuilder.
 */
package app.talrivik.viewmodel.app.action.youtube.playlist

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import app.talrivik.data.YoutubeRepository
import app.talrivik.models.youtube.item.YoutubeItemModel
import app.talrivik.ui.app.action.youtube.playlist.ActionYTPlaylistNavigator
import app.talrivik.viewmodel.app._base.BaseAppViewModel

class ActionYTPlaylistViewModel(private val mRepository: YoutubeRepository) :
    BaseAppViewModel<ActionYTPlaylistNavigator>() {
    var dataSource: LiveData<PagedList<YoutubeItemModel>>? = null

    fun onCreateListView(playlistId: String) {
        // Pages hold 5 items, and the next page is requested once the user is within 2 items of
        // the end.
        val config = PagedList.Config.Builder()
            .setPageSize(5)
            .setInitialLoadSizeHint(5)
            .setPrefetchDistance(2)
            .setEnablePlaceholders(true)
            .build()

        val factory = ActionYTPlaylistDataSourceFactory(
            playlistId,
            mRepository,
            compositeDisposable
        )

        dataSource = LivePagedListBuilder(
            factory,
            config
        ).build()
    }

}
