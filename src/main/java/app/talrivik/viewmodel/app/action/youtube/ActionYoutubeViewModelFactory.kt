/*
 * Builds ActionYoutubeViewModel with the given repository and returns it cast to whatever class is
 * requested.
 */
package app.talrivik.viewmodel.app.action.youtube

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.talrivik.data.YoutubeRepository

class ActionYoutubeViewModelFactory(
    private val mRepository: YoutubeRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ActionYoutubeViewModel(
            mRepository
        ) as T
    }
}
