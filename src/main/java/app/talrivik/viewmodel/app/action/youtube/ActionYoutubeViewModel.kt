/*
 * Loads YouTube data for one playlist id and publishes it as a growing list. Each call to
 * onFetchDataFromApi subscribes to the repository stream on an IO thread and observes it on the
 * main thread. It appends every emitted model to one shared list and pushes that list to
 * dataSource. On completion it asks the navigator to refresh, and the subscription is held in the
 * base class's compositeDisposable.
 */
package app.talrivik.viewmodel.app.action.youtube

import androidx.lifecycle.MutableLiveData

import app.talrivik.data.YoutubeRepository
import app.talrivik.models.youtube.YoutubeModel
import app.talrivik.ui.app.action.youtube.ActionYoutubeNavigator
import app.talrivik.viewmodel.app._base.BaseAppViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ActionYoutubeViewModel(private val mRepository: YoutubeRepository) :
    BaseAppViewModel<ActionYoutubeNavigator>() {
    val dataSource = MutableLiveData<ArrayList<YoutubeModel>>()
    private val dataList = ArrayList<YoutubeModel>()

    fun onFetchDataFromApi(playlistId: String) {
        compositeDisposable.add(
            mRepository.fetchYoutubeFromApi(playlistId)
                .timeout(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    dataList.add(model)
                    // The same list instance is posted each time, so observers see every model
                    // fetched so far, including those from earlier calls.
                    dataSource.postValue(dataList)

                },
                    { },
                    {
                        navigator.refresh()
                    })

        )
    }
}
