/*
 * Lets ViewModelProvider create a NotificationViewModel with the given repository. create ignores
 * modelClass and casts the result to whatever T is requested.
 */
package app.talrivik.viewmodel.app.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.talrivik.data.NotificationRepository

class NotificationViewModelFactory(private val mRepository: NotificationRepository) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return NotificationViewModel(mRepository) as T
    }
}
