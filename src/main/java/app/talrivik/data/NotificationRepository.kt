/*
 * Loads the first page of notifications, and later pages after a given key, from the notification
 * API and returns the lists on the main thread. Both requests share one pipeline: a 5000 ms
 * timeout, with any error dropped so the stream simply completes. The API lives in a companion
 * field that each construction replaces.
 */
package app.talrivik.data

import android.content.Context

import app.talrivik.data.network.AppNetwork
import app.talrivik.data.network.api.NotificationApi
import app.talrivik.models.notification.NotificationModel

import com.melrolia.library.mvvmlibrary.data.BaseRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Repository fetching the notification feed.
 **/
class NotificationRepository(mContext: Context): BaseRepository() {

    init {
        mNotificationApi = AppNetwork.instance.notificationApi()
    }

    /**
     * Upstream errors do not reach subscribers here. An empty list means the server returned no
     * notifications, while no emission at all means the request failed or timed out.
     */
    fun onFeedNotification(): Observable<List<NotificationModel>> {
        return mNotificationApi.onFeed()
            .toObservable()
            .timeout(5000, TimeUnit.MILLISECONDS)
            .materialize()
            .filter { event -> !event.isOnError }
            .dematerialize<List<NotificationModel>>()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                if (result.isEmpty()) {

                }
            }
    }

    /**
     * The key goes to onFeedAfter unchanged, and the same error rule as onFeedNotification
     * applies. Paging callers should therefore treat no emission as a failed load, not as the end
     * of the list.
     */
    fun onFeedAfterNotification(itemAfterKey: String): Observable<List<NotificationModel>> {
        return mNotificationApi.onFeedAfter(itemAfterKey)
            .toObservable()
            .timeout(5000, TimeUnit.MILLISECONDS)
            .materialize()
            .filter { event -> !event.isOnError }
            .dematerialize<List<NotificationModel>>()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                if (result.isEmpty()) {
                }
            }
    }

    companion object {
        private lateinit var mNotificationApi: NotificationApi

        /**
         * New Instance of Notification repository.
         **/
        fun newInstance(context: Context): NotificationRepository = NotificationRepository(context)
    }

}
