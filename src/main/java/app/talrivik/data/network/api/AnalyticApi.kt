/*
 * Sends the download and open analytics events through Fuel, each as a Single that emits true on
 * any successful response and the Fuel error otherwise; the routing objects supply the URL, method
 * and parameters.
 */
package app.talrivik.data.network.api

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.android.extension.responseJson

import io.reactivex.Single

import android.util.Log

import com.github.kittinunf.result.Result

import app.talrivik.data.network.api._base.BaseApi

class AnalyticApi : BaseApi() {
    companion object {
        fun newInstance(): AnalyticApi {
            return AnalyticApi()
        }
    }

    fun onDownloadedApp(): Single<Boolean> {

        val request = AnalyticRouting.DownloadAnalytic

        // Single.create runs this block on each subscription, so nothing is sent until something
        // subscribes, and every subscriber sends its own request.
        return Single.create<Boolean> { emitter ->
            Fuel.request(request)
                .timeout(3000)
                .responseJson { _, _, result ->
                    when (result) {
                        is Result.Success -> {
                            // The JSON body is parsed but never read; any success counts.
                            emitter.onSuccess(true)
                        }

                        is Result.Failure -> {
                            // The error is logged and then passed on, so subscribers see the Fuel
                            // error itself.
                            val ex = result.error
                            Log.e("Fuel Error", ex.localizedMessage)
                            emitter.onError(ex)
                        }

                    }
                }
        }
    }

    fun onOpenApp(): Single<Boolean> {

        val request = AnalyticRouting.OpenAnalytic

        return Single.create<Boolean> { emitter ->
            Fuel.request(request)
                .timeout(3000)
                .responseJson { _, _, result ->
                    when (result) {
                        is Result.Success -> {
                            emitter.onSuccess(true)
                        }

                        is Result.Failure -> {
                            val ex = result.error
                            Log.e("Fuel Error", ex.localizedMessage)
                            emitter.onError(ex)
                        }

                    }
                }
        }
    }

}
