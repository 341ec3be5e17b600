/*
 * Exposes YouTube API calls as Observables that run on the io scheduler and deliver results on the
 * Android main thread, each timing out after 5000 ms.
 */
package app.talrivik.data

import android.content.Context

import app.talrivik.data.network.AppNetwork
import app.talrivik.data.network.api.YoutubeApi
import app.talrivik.models.youtube.YoutubeModel

import com.melrolia.library.mvvmlibrary.data.BaseRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class YoutubeRepository(mContext: Context) : BaseRepository() {
    companion object {
        fun newInstance(context: Context): YoutubeRepository {
            return YoutubeRepository(context)
        }

        /**
         * Held in the companion, so every construction overwrites the one reference that all
         * instances share.
         */
        private lateinit var mYoutubeApi: YoutubeApi
    }

    init {
        mYoutubeApi = AppNetwork.instance.youtubeApi()
    }

    fun fetchYoutubeFromApi(playlistId: String): Observable<YoutubeModel> {
        // Errors, the timeout included, are turned into notifications and dropped, so a failure
        // ends the stream without an item instead of calling onError.
        return mYoutubeApi.fetchYoutube(playlistId).toObservable()
            .timeout(5000, TimeUnit.MILLISECONDS)
            .materialize()
            .filter { !it.isOnError }
            .dematerialize<YoutubeModel>()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the fetch above, errors and timeouts reach the subscriber.
     */
    fun fetchYTPlaylistFromApi(playlistId: String, pageToken: String): Observable<YoutubeModel> {
        return mYoutubeApi.fetchYTPlaylist(playlistId, pageToken).toObservable()
            .timeout(5000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
