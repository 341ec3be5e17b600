/*
 * Exposes the application feed from the application API as an Observable. The API is kept in a
 * companion field that each construction sets, so all instances share it.
 */
package app.talrivik.data

import android.content.Context

import app.talrivik.data.network.AppNetwork
import app.talrivik.data.network.api.ApplicationApi
import app.talrivik.models.ApplicationModel

import com.melrolia.library.mvvmlibrary.data.BaseRepository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Repository fetching the application feed.
 **/
class ApplicationRepository(mContext: Context): BaseRepository() {

    init {
        mApplicationApi = AppNetwork.instance.applicationApi()
    }

    /**
     * Subscribes and delivers on the io scheduler, so callers must switch threads before touching
     * views. There is no timeout here, and errors reach the subscriber.
     */
    fun onFeedApplication(): Observable<ApplicationModel> =
        mApplicationApi.onFeed()
            .toObservable()
            .materialize().dematerialize<ApplicationModel>()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    companion object {
        private lateinit var mApplicationApi: ApplicationApi

        /**
         * New Instance of Application repository.
         **/
        fun newInstance(context: Context): ApplicationRepository = ApplicationRepository(context)
    }

}
