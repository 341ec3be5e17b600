package app.talrivik.data.network.api._base

import app.talrivik.utils.AppConstants

import com.github.kittinunf.fuel.util.FuelRouting

abstract class BaseRouting : FuelRouting {
    val projectID: String = AppConstants.PROJECT_ID

    /**
     * No route sends a request body unless a subclass overrides this.
     */
    override val bytes: ByteArray?
        get() = null

    /**
     * These are getters, not stored values. Each access rereads the system property, so a change
     * applies to the next request built.
     */
    companion object {
        // Base addresses of the services (and the YouTube key): Java system properties, defaulting to the real ones
        val analyticUrl: String
            get() = System.getProperty("talrivik.analytic.url", "https://functions.example")

        val insightUrl: String
            get() = System.getProperty("talrivik.insight.url", "https://insights-api.example")

        val youtubeUrl: String
            get() = System.getProperty("talrivik.youtube.url", "https://www.googleapis.com/youtube/v3")

        val youtubeKey: String
            get() = System.getProperty("talrivik.youtube.key", "")
    }
}
