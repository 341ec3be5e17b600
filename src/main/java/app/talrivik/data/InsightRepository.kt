/*
 * Sends view and click reports for an app, identified by type, key and name, to the insight API,
 * and returns the server's Boolean result on the main thread. The API is kept in a companion field
 * that each construction overwrites.
 */
package app.talrivik.data

import app.talrivik.data.network.AppNetwork
import app.talrivik.data.network.api.InsightApi

import com.melrolia.library.mvvmlibrary.data.BaseRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Repository reporting app views and clicks.
 **/
class InsightRepository: BaseRepository() {

    init {
        mInsightApi = AppNetwork.instance.insightApi()
    }

    /**
     * Errors, including a 5000 ms timeout, are turned into plain completion: materialize wraps the
     * error as an event, the filter drops it, and materialize's own completion follows.
     * Subscribers therefore see either one Boolean and then completion, or completion alone.
     */
    fun onViewApp(type: String, key: String, name: String): Observable<Boolean> {
        return mInsightApi.onViewApp(type, key, name)
        .toObservable()
        .timeout(5000, TimeUnit.MILLISECONDS)
        .materialize()
        .filter { event -> !event.isOnError }
        .dematerialize<Boolean>()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same pipeline as onViewApp, but against the click endpoint.
     */
    fun onClickApp(type: String, key: String, name: String): Observable<Boolean> {
        return mInsightApi.onClickApp(type, key, name)
            .toObservable()
            .timeout(5000, TimeUnit.MILLISECONDS)
            .materialize()
            .filter { event -> !event.isOnError }
            .dematerialize<Boolean>()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private lateinit var mInsightApi: InsightApi

        /**
         * New Instance of Insight repository.
         **/
        fun newInstance(): InsightRepository = InsightRepository()
    }

}
