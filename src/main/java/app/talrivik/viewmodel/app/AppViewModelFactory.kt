/*
 * Lets ViewModelProvider build AppViewModel with a given AnalyticRepository.
 */
package app.talrivik.viewmodel.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.talrivik.data.AnalyticRepository

class AppViewModelFactory(
    private val mRepository: AnalyticRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always returns AppViewModel, unchecked-cast to T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return AppViewModel(mRepository) as T
    }
}
