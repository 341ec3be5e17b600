/*
 * Builds a new NotificationDataSource each time Paging asks for one. Every source gets the same
 * repository and CompositeDisposable, so sources made after invalidation still register their
 * loads in one place.
 */
package app.talrivik.viewmodel.app.notification

import androidx.paging.DataSource

import app.talrivik.data.NotificationRepository
import app.talrivik.models.notification.NotificationModel

import io.reactivex.disposables.CompositeDisposable

class NotificationDataSourceFactory(
        private val mRepository: NotificationRepository,
        private val mDisposable: CompositeDisposable
) : DataSource.Factory<String, NotificationModel>() {

    override fun create(): DataSource<String, NotificationModel> {
        return NotificationDataSource(mRepository, mDisposable)
    }

}
