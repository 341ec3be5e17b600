/*
 * Holds the paged notification list, built once when the view model is constructed. Page sizes
 * come from NotificationApi constants. The factory shares the base class's compositeDisposable, so
 * the view model's disposables cover all page loads.
 */
package app.talrivik.viewmodel.app.notification

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import app.talrivik.data.NotificationRepository
import app.talrivik.data.network.api.NotificationApi
import app.talrivik.models.notification.NotificationModel
import app.talrivik.ui.app.notification.NotificationNavigator
import app.talrivik.viewmodel.app._base.BaseAppViewModel

class NotificationViewModel(
        private val mRepository: NotificationRepository
) : BaseAppViewModel<NotificationNavigator>() {

    /**
     * Null only until init runs onCreateListView; calling that method again replaces this with a
     * new LiveData.
     */
    var dataSource: LiveData<PagedList<NotificationModel>>? = null

    init {
        onCreateListView()
    }

    fun onCreateListView() {
        val config = PagedList.Config.Builder()
                .setPageSize(NotificationApi.LOAD_LIMIT_SIZE)
                .setInitialLoadSizeHint(NotificationApi.INIT_LIMIT_SIZE)
                .setPrefetchDistance(NotificationApi.LIST_VIEW_PREFETCH_DISTANCE)
                .setEnablePlaceholders(true)
                .build()
        val factory = NotificationDataSourceFactory(mRepository, compositeDisposable)
        dataSource = LivePagedListBuilder(factory, config).build()
    }

}
