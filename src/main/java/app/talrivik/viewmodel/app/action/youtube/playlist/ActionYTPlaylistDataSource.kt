/*
 * Pages a YouTube playlist into the paging library one API page at a time, keyed by page tokens.
 * loadInitial clears the token and fetches the first page. Each page that has items stores its
 * next-page token, which getKey hands back so loadAfter can request the following page. Both loads
 * add their subscription to a CompositeDisposable supplied from outside, and a failed load shows a
 * toast instead of delivering a result. loadBefore does nothing, so the list only grows forward.
 */
package app.talrivik.viewmodel.app.action.youtube.playlist

import android.widget.Toast

import androidx.annotation.MainThread
import androidx.paging.ItemKeyedDataSource

import app.talrivik.data.YoutubeRepository
import app.talrivik.models.youtube.item.YoutubeItemModel

import com.melrolia.library.mvvmlibrary.utils.Contexter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class ActionYTPlaylistDataSource(
    private val mPlaylistId: String,
    private val mRepository: YoutubeRepository,
    private val mDisposable: CompositeDisposable
) : ItemKeyedDataSource<String, YoutubeItemModel>() {

    /**
     * Token of the page after the last one loaded; empty means no further page is known.
     */
    var nextPageToken = ""

    // Every item is keyed by the token of the page that follows it
    @MainThread
    override fun getKey(item: YoutubeItemModel): String {
        return nextPageToken
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<YoutubeItemModel>
    ) {
        // Clearing the token makes the request ask for the playlist's opening page.
        nextPageToken = ""
        mDisposable.add(
            mRepository.fetchYTPlaylistFromApi(mPlaylistId, nextPageToken)
                .timeout(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { model ->
                        if (model.items.size > 0) {
                            nextPageToken = model.nextPageToken
                            callback.onResult(model.items)
                        }
                    },
                    {
                        onLoadError()
                    },
                    {

                    }
                )
        )
    }

    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<YoutubeItemModel>
    ) {
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<YoutubeItemModel>) {
        // An empty token means no next page is known yet or the last page was reached, so no
        // request is made.
        if (nextPageToken.isEmpty()) return
        mDisposable.add(
            mRepository.fetchYTPlaylistFromApi(mPlaylistId, params.key)
                .timeout(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { model ->
                        if (model.items.size > 0) {
                            nextPageToken = model.nextPageToken
                            callback.onResult(model.items)
                        }
                    },
                    {
                        onLoadError()
                    }
                )
        )
    }

    private fun onLoadError() {
        Toast.makeText(Contexter.getInstance().context, "Cannot load the playlist.", Toast.LENGTH_SHORT).show()
    }

}
