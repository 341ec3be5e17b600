package app.talrivik.viewmodel.app._base

import app.talrivik.data.InsightRepository
import app.talrivik.ui.app._base.BaseAppNavigator
import com.melrolia.library.mvvmlibrary.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

open class BaseAppViewModel<N : BaseAppNavigator> : BaseViewModel<N>() {

    companion object {
        /**
         * Shared by every instance, and each new view model replaces it, so all calls go through
         * the most recently created repository.
         */
        private lateinit var mInsightRepository: InsightRepository
    }

    init {
        mInsightRepository = InsightRepository()
    }


    /*
    Analytic Purpose Methods
     */

    /**
     * Make an events for Clicked content this events can be used on Insight App
     */
    fun onClickContent(type: String, key: String, name: String) {
        // Fire-and-forget: results, errors and the 5-second timeout are all ignored. The
        // subscription is kept in compositeDisposable so it can be disposed with the rest.
        compositeDisposable.add(
            mInsightRepository.onClickApp(type, key, name)
                .timeout(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { },
                    { },
                    { }
                )
        )
    }

    /*
     * Make an events for Viewed content this events can be used on Insight App
     */
    fun onViewContent(type: String, key: String, name: String) {
        // Handled like onClickContent, with any failure or timeout silently dropped.
        compositeDisposable.add(
            mInsightRepository.onViewApp(type, key, name)
                .timeout(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { },
                    { },
                    { }
                )
        )
    }

}
