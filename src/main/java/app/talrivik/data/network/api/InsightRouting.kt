/*
 * Describes the two insight requests. Both are POSTs to insightUrl/insights/projectID with no
 * headers or body, and key and name are sent as parameters. They differ only in the path that
 * follows type. For example, type "app" with key "k1" gives path app/view or app/click, with
 * key=k1 and the name.
 */
package app.talrivik.data.network.api

import app.talrivik.data.network.api._base.BaseRouting
import com.github.kittinunf.fuel.core.Method

sealed class InsightRouting : BaseRouting() {

    override val basePath: String
        get() = "$insightUrl/insights/$projectID"

    override val method: Method
        get() = Method.POST

    override val headers: Map<String, com.github.kittinunf.fuel.core.HeaderValues>?
        get() = null


    /**
     * With a null body, the key and name params are the only event data sent.
     */
    override val body: String?
        get() {

            return null
        }


    class ViewInsight(private val type: String, private val key: String, private val name: String) : InsightRouting() {

        override val path: String
            get() {
                return "$type/view"
            }

        override val params: List<Pair<String, String>>?
            get() {
                return listOf("key" to key, "name" to name)
            }
    }

    class ClickInsight(private val type: String, private val key: String, private val name: String) : InsightRouting() {

        override val path: String
            get() {
                return "$type/click"
            }

        override val params: List<Pair<String, String>>?
            get() {
                return listOf("key" to key, "name" to name)
            }
    }
}
