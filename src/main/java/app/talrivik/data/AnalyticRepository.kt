/*
 * Reports app-download and app-open events to the analytics API and records a confirmed download
 * in preferences. The init block stores a preferences helper and the API in companion fields, so
 * all instances share them and each new construction replaces them. Each call adds its
 * subscription to the caller's CompositeDisposable, so the caller can cancel it. Results are
 * handled on the main thread.
 */
package app.talrivik.data

import android.content.Context

import app.talrivik.data.local.prefs.AppPreferencesHelper
import app.talrivik.data.local.prefs.PreferencesHelper
import app.talrivik.data.network.AppNetwork
import app.talrivik.data.network.api.AnalyticApi
import app.talrivik.utils.AppConstants

import com.melrolia.library.mvvmlibrary.data.BaseRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Repository reporting app analytics events.
 **/
class AnalyticRepository(mContext: Context): BaseRepository() {

    /**
     * Must complete before either method runs, because reading a lateinit companion field that has
     * not been set throws.
     */
    init {
        mPref = AppPreferencesHelper(mContext, AppConstants.PROJECT_ID)
        mAnalyticApi = AppNetwork.instance.analyticApi()
    }

    /**
     * Skips the request once preferences hold a confirmed download; a false response or any error
     * leaves the flag unset, so the next call tries again.
     */
    fun onDownloadedApp(compositeDisposable: CompositeDisposable) {
        // If counted already than no
        if (!mPref.isDownloadedApp()) {
            // A response slower than 5000 ms becomes a TimeoutException, which the empty error
            // handler swallows like any other failure.
            compositeDisposable.add(
                mAnalyticApi.onDownloadedApp()
                    .toObservable()
                    .timeout(5000, TimeUnit.MILLISECONDS)
                    .materialize()
                    .dematerialize<Boolean>()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe ({ data->
                        if (data) mPref.setDownloadedApp(true)
                    }, {
                        // Errors are ignored.
                    })
            )
        }
    }

    /**
     * Sent on every call without checking preferences, and a true response also sets the
     * downloaded flag.
     */
    fun onOpenApp(compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(
            mAnalyticApi.onOpenApp()
                .toObservable()
                .timeout(5000, TimeUnit.MILLISECONDS)
                .materialize()
                .dematerialize<Boolean>()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ data->
                    if (data) mPref.setDownloadedApp(true)
                }, {
                    // Errors are ignored.
                })
        )
    }

    companion object {
        private lateinit var mPref: PreferencesHelper
        private lateinit var mAnalyticApi: AnalyticApi

        /**
         * New Instance of Analytic repository.
         **/
        fun newInstance(context: Context): AnalyticRepository = AnalyticRepository(context)
    }

}
