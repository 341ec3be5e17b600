package app.talrivik.viewmodel.app.notification

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import app.talrivik.data.NotificationRepository
import app.talrivik.models.notification.NotificationModel
import app.talrivik.ui.app.notification.NotificationNavigator
import app.talrivik.viewmodel.app._base.BaseAppViewModel

class NotificationViewModel(
        private val mRepository: NotificationRepository
) : BaseAppViewModel<NotificationNavigator>() {

    var dataSource: LiveData<PagedList<NotificationModel>>? = null

    init {
        onCreateListView()
    }

    fun onCreateListView() {
        val config = PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(10)
                .setPrefetchDistance(2)
                .setEnablePlaceholders(true)
                .build()
        val factory = NotificationDataSourceFactory(mRepository, compositeDisposable)
        dataSource = LivePagedListBuilder(factory, config).build()
    }

}
