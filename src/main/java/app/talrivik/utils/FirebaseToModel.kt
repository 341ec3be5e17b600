package app.talrivik.utils

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson

/**
 * Turns Firestore documents into the models through Gson, so that their @SerializedName names apply.
 * Timestamp and GeoPoint values pass through the Gson tree field by field.
 */
object FirebaseToModel {

    private val gson = Gson()

    fun <T> fromDocumentToModel(clazz: Class<T>, document: DocumentSnapshot): T {
        // A document that does not exist has null data. It is read as an empty object, so the
        // model keeps Gson's defaults.
        val tree = gson.toJsonTree(document.data ?: emptyMap<String, Any?>())
        return gson.fromJson(tree, clazz)
    }

    fun <T> fromCollectionToList(clazz: Class<T>, snapshot: QuerySnapshot): List<T> {
        // One model per document, in the snapshot's order. An empty snapshot gives an empty list.
        return snapshot.documents.map { fromDocumentToModel(clazz, it) }
    }
}
