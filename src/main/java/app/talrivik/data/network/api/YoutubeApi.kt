/*
 * Requests playlist items from the YouTube Data API with Fuel and exposes the parsed YoutubeModel
 * as an RxJava Single. fetchYoutube starts at the first page by passing an empty token to
 * fetchYTPlaylist. That method builds the query from BaseRouting's base address and key, then
 * completes the Single from Fuel's callback: success emits the value, and failure logs and emits
 * the error.
 */
package app.talrivik.data.network.api

import android.util.Log

import app.talrivik.data.network.api._base.BaseApi
import app.talrivik.data.network.api._base.BaseRouting
import app.talrivik.models.youtube.YoutubeModel

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

import io.reactivex.Single

class YoutubeApi : BaseApi() {
    companion object {
        /**
         * Sent as maxResults on every request.
         */
        private const val MAX_RESULTS = 5

        fun newInstance(): YoutubeApi {
            return YoutubeApi()
        }
    }

    fun fetchYoutube(playlistId: String): Single<YoutubeModel> {
        return fetchYTPlaylist(playlistId, "")
    }

    // YouTube Data API v3 playlistItems.list, one page
    fun fetchYTPlaylist(playlistId: String, pageToken: String): Single<YoutubeModel> {

        // Pairs whose value is null are removed, so an empty pageToken is left out. An empty token
        // gives four parameters and a non-empty one gives five.
        val params = listOf(
            "part" to "snippet",
            "playlistId" to playlistId,
            "pageToken" to pageToken.ifEmpty { null },
            "maxResults" to MAX_RESULTS,
            "key" to BaseRouting.youtubeKey
        ).filter { it.second != null }

        return Single.create<YoutubeModel> { emitter ->
            Fuel.get("${BaseRouting.youtubeUrl}/playlistItems", params)
                .timeout(3000)
                .responseObject(YoutubeModel.Deserializer()) { _, _, result ->
                    when (result) {
                        is Result.Success -> {
                            emitter.onSuccess(result.value)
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
