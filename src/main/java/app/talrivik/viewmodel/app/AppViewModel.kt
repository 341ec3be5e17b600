/*
 * Sends analytics through AnalyticRepository, using the base view model's compositeDisposable for
 * each call.
 */
package app.talrivik.viewmodel.app

import app.talrivik.data.AnalyticRepository
import app.talrivik.ui.app.AppNavigator
import app.talrivik.viewmodel.app._base.BaseAppViewModel

class AppViewModel(val mRepository: AnalyticRepository) : BaseAppViewModel<AppNavigator>() {

    /**
     * Runs on every construction, so each new instance reports a download.
     */
    init {
        onAnalyticDownloadApplication()
    }

    private fun onAnalyticDownloadApplication() {
        mRepository.onDownloadedApp(compositeDisposable)
    }

    fun onAnalyticOpenApplication() {
        mRepository.onOpenApp(compositeDisposable)
    }

}
