/*
 * Supplies paged notification lists by turning the repository's Rx streams into Paging callbacks,
 * keyed by each item's key string. The first page comes from onFeedNotification. Later pages come
 * from onFeedAfterNotification, given the last loaded item's key. Every subscription joins the
 * shared CompositeDisposable, so disposing it stops any pending load.
 */
package app.talrivik.viewmodel.app.notification

import androidx.annotation.MainThread
import androidx.paging.ItemKeyedDataSource

import app.talrivik.data.NotificationRepository
import app.talrivik.models.notification.NotificationModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

class NotificationDataSource(
        private val mRepository: NotificationRepository,
        private val mDisposable: CompositeDisposable
) : ItemKeyedDataSource<String, NotificationModel>() {


    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<NotificationModel>) {
        // Waits up to 5000 ms for the feed, and each emitted list goes to the callback; a timeout
        // or other error is only printed.
        mDisposable.add(mRepository.onFeedNotification().timeout(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { notificationModels -> callback.onResult(notificationModels) },
                        Consumer { throwable -> throwable.printStackTrace() },
                        Action { }
                )
        )
    }


    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<NotificationModel>) {
        mDisposable.add(mRepository.onFeedAfterNotification(params.key).timeout(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { notificationModels -> callback.onResult(notificationModels) },
                        Consumer { })
        )
    }

    /**
     * Paging hands this key of the last loaded item back as params.key in loadAfter.
     */
    @MainThread
    override fun getKey(item: NotificationModel): String {
        return item.key
    }

    /**
     * Empty, so nothing is loaded before the first item and the list only grows at its end.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<NotificationModel>) {}

}
