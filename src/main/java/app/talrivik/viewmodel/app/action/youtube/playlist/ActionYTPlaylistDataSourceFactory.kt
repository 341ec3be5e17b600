/*
 * Creates a fresh ActionYTPlaylistDataSource each time the paging library asks for one. It passes
 * on the playlist id, the repository and the caller's CompositeDisposable, so every source's
 * requests end up in that one container.
 */
package app.talrivik.viewmodel.app.action.youtube.playlist

import androidx.paging.DataSource

import app.talrivik.data.YoutubeRepository
import app.talrivik.models.youtube.item.YoutubeItemModel

import io.reactivex.disposables.CompositeDisposable

class ActionYTPlaylistDataSourceFactory(
    private val mPlaylistId: String,
    private val mRepository: YoutubeRepository,
    private val mDisposable: CompositeDisposable
) : DataSource.Factory<String, YoutubeItemModel>() {

    override fun create(): DataSource<String, YoutubeItemModel> {
        return ActionYTPlaylistDataSource(
            mPlaylistId,
            mRepository,
            mDisposable
        )
    }
}
