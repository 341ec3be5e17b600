package app.talrivik.utils

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Turns Firestore documents into the models through Gson, so that their @SerializedName names apply.
 * Timestamp and GeoPoint values pass through the Gson tree as {"_seconds", "_nanoseconds"} and
 * {"_latitude", "_longitude"} objects.
 */
object FirebaseToModel {

    private val timestampAdapter = object : JsonSerializer<Timestamp>, JsonDeserializer<Timestamp> {
        override fun serialize(src: Timestamp, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            return JsonObject().apply {
                addProperty("_seconds", src.seconds)
                addProperty("_nanoseconds", src.nanoseconds)
            }
        }

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Timestamp {
            val obj = json.asJsonObject
            return Timestamp(obj.get("_seconds").asLong, obj.get("_nanoseconds").asInt)
        }
    }

    private val geoPointAdapter = object : JsonSerializer<GeoPoint>, JsonDeserializer<GeoPoint> {
        override fun serialize(src: GeoPoint, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            return JsonObject().apply {
                addProperty("_latitude", src.latitude)
                addProperty("_longitude", src.longitude)
            }
        }

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): GeoPoint {
            val obj = json.asJsonObject
            return GeoPoint(obj.get("_latitude").asDouble, obj.get("_longitude").asDouble)
        }
    }

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Timestamp::class.java, timestampAdapter)
        .registerTypeAdapter(GeoPoint::class.java, geoPointAdapter)
        .create()

    fun <T> fromDocumentToModel(clazz: Class<T>, document: DocumentSnapshot): T {
        val tree = gson.toJsonTree(document.data ?: emptyMap<String, Any?>())
        return gson.fromJson(tree, clazz)
    }

    fun <T> fromCollectionToList(clazz: Class<T>, snapshot: QuerySnapshot): List<T> {
        return snapshot.documents.map { fromDocumentToModel(clazz, it) }
    }
}
