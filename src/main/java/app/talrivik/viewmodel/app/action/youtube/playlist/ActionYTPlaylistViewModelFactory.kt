/*
 * Builds ActionYTPlaylistViewModel with the given repository and returns it cast to the requested
 * class, whatever that class is.
 */
package app.talrivik.viewmodel.app.action.youtube.playlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.talrivik.data.YoutubeRepository

class ActionYTPlaylistViewModelFactory(
    private val mRepository: YoutubeRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ActionYTPlaylistViewModel(
            mRepository
        ) as T
    }
}
