/*
 * Reports view and click events for an item to the insight service, wrapping each Fuel HTTP call
 * in an RxJava Single. Each method builds an InsightRouting case from type, key and name, sends it
 * once the Single is subscribed, and maps the Fuel result to either true or an error. The response
 * body is never read.
 */
package app.talrivik.data.network.api

import android.util.Log
import app.talrivik.data.network.api._base.BaseApi
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.android.extension.responseJson
import io.reactivex.Single

class InsightApi : BaseApi() {

    companion object {
        fun newInstance(): InsightApi {
            return InsightApi()
        }

    }

    /**
     * Nothing is sent until the returned Single is subscribed, and each subscription sends its own
     * request with a 3000 ms timeout. The value is always true on success, so callers only learn
     * whether the call went through.
     */
    fun onViewApp(type: String, key: String, name: String): Single<Boolean> {

        val request = InsightRouting.ViewInsight(type = type, key = key, name = name)

        return Single.create<Boolean> { emitter ->

            Fuel.request(request)
                    .timeout(3000)

                    .responseJson { request, response, result ->

                        when (result) {

                            is com.github.kittinunf.result.Result.Failure -> {
                                val error = result.error

                                Log.e("Fuel Error", error.localizedMessage)

                                // The Fuel error is logged and then passed on unchanged, so
                                // subscribers see the underlying exception.
                                emitter.onError(error)
                            }

                            is com.github.kittinunf.result.Result.Success -> {

                                emitter.onSuccess(true)

                            }

                        }
                    }

        }
    }

    /**
     * Same flow as onViewApp; only the route differs, ending in click instead of view.
     */
    fun onClickApp(type: String, key: String, name: String): Single<Boolean> {

        val request = InsightRouting.ClickInsight(type = type, key = key, name = name)

        return Single.create<Boolean> { emitter ->

            Fuel.request(request)
                    .timeout(3000)

                    .responseJson { _, _, result ->

                        when (result) {

                            is com.github.kittinunf.result.Result.Failure -> {
                                val error = result.error

                                Log.e("Fuel Error", error.localizedMessage)

                                emitter.onError(error)
                            }

                            is com.github.kittinunf.result.Result.Success -> {

                                emitter.onSuccess(true)

                            }

                        }
                    }

        }
    }


}
