/*
 * Loads the project's notifications from Firestore in pages, ordered by key with the newest first,
 * and wraps each query in an RxJava Single. onFeed reads the first page. onFeedAfter reads the
 * next page, starting after a given key, so passing the key of the last loaded item continues the
 * list. Snapshots are mapped to NotificationModel lists through FirebaseToModel.
 */
package app.talrivik.data.network.api

import app.talrivik.data.network.api._base.BaseApi
import app.talrivik.models.notification.NotificationModel
import app.talrivik.utils.FirebaseToModel
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import io.reactivex.Single

class NotificationApi : BaseApi() {

    companion object {
        fun newInstance(): NotificationApi {
            return NotificationApi()
        }

        /**
         * Both page sizes are 10, so a page with fewer than 10 items means the query reached the
         * end of the collection.
         */
        const val INIT_LIMIT_SIZE = 10
        const val LOAD_LIMIT_SIZE = 10
        const val LIST_VIEW_PREFETCH_DISTANCE = 2
    }

    fun onFeed(): Single<List<NotificationModel>> {

        // The query runs only when the Single is subscribed. Any Firestore failure is forwarded to
        // onError.
        return Single.create { emitter ->

            FirebaseFirestore.getInstance().collection("projects").document(projectID).collection("notifications")
                    .orderBy("key", Query.Direction.DESCENDING)
                    .limit(INIT_LIMIT_SIZE.toLong())
                    .get()

                    .addOnSuccessListener { snapshot ->

                if (snapshot != null) {

                    val items = FirebaseToModel.fromCollectionToList(
                            NotificationModel::class.java,
                            snapshot
                    )

                    emitter.onSuccess(items)

                }

            }.addOnFailureListener { exception ->

                emitter.onError(exception)
            }


        }

    }

    /**
     * startAfter matches itemAfterKey against the key field used in orderBy. Because the order is
     * descending, this returns only keys strictly smaller than itemAfterKey, and any item whose
     * key equals it is skipped.
     */
    fun onFeedAfter(itemAfterKey: String): Single<List<NotificationModel>> {

        return Single.create { emitter ->

            FirebaseFirestore.getInstance().collection("projects").document(projectID).collection("notifications")
                    .orderBy("key", Query.Direction.DESCENDING)
                    .startAfter(itemAfterKey)
                    .limit(LOAD_LIMIT_SIZE.toLong())
                    .get()

                    .addOnSuccessListener { snapshot ->

                if (snapshot != null) {

                    val items = FirebaseToModel.fromCollectionToList(
                            NotificationModel::class.java,
                            snapshot
                    )

                    emitter.onSuccess(items)

                }

            }.addOnFailureListener { exception ->

                emitter.onError(exception)
            }


        }

    }

}
