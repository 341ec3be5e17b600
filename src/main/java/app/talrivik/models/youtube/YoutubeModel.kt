/*
 * Holds one page of a YouTube list response. Gson fills the fields from JSON through the nested
 * deserializers. The bind getters expose the first item's image, title and formatted publish time.
 * Parcelable support lets the whole page, with its page info and items, pass through a Parcel.
 * Writing and reading use the same field order, and each nested model parcels its own part.
 */
package app.talrivik.models.youtube

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import app.talrivik.models.youtube.info.YoutubePageInfoModel
import app.talrivik.models.youtube.item.YoutubeItemModel
import app.talrivik.utils.format

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.io.Reader

open class YoutubeModel() : BaseObservable(), Parcelable {
    var etag : String = ""
    var kind : String = ""
    var nextPageToken : String = ""
    var pageInfo : YoutubePageInfoModel = YoutubePageInfoModel()
    var items : ArrayList<YoutubeItemModel> = ArrayList()

    /**
     * Derived from the first item only, using its high thumbnail; an empty items list yields an
     * empty string instead of an index error.
     */
    val bindImage:String
        get() {
            if (items.size > 0)
                return items[0].snippet.thumbnails.high.url
            else
                return ""
        }

    val bindTitle:String
        get() {
            if (items.size > 0)
                return items[0].snippet.title
            else
                return ""
        }

    val bindDesc: String
        get() {
            if (items.size > 0)
                return items[0].snippet.publishedAt.format()
            else
                return ""
        }
    /**
     * Reads fields in exactly the order writeToParcel writes them; a missing string or page info
     * falls back to the default value.
     */
    constructor(parcel: Parcel) : this() {
        etag = parcel.readString() ?: ""
        kind = parcel.readString() ?: ""
        nextPageToken = parcel.readString() ?: ""
        pageInfo = parcel.readParcelable(
            YoutubePageInfoModel::class.java.classLoader) ?: YoutubePageInfoModel()

        val itemsList = ArrayList<YoutubeItemModel>()
        // Fills the fresh list in place, restoring the elements written by writeList with
        // YoutubeItemModel's class loader.
        parcel.readList(itemsList, YoutubeItemModel::class.java.classLoader)
        items = itemsList
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(etag)
        parcel.writeString(kind)
        parcel.writeString(nextPageToken)
        parcel.writeParcelable(pageInfo, flags)
        parcel.writeList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gson fills fields by name; the date pattern expects milliseconds followed by an ISO zone
     * such as Z.
     */
    class Deserializer : ResponseDeserializable<YoutubeModel> {
        override fun deserialize(content: String): YoutubeModel? =
            GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX").create().fromJson(
                content,
                YoutubeModel::class.java
            )
    }

    class ListDeserializer : ResponseDeserializable<ArrayList<YoutubeModel>> {
        override fun deserialize(reader: Reader): ArrayList<YoutubeModel> {
            val type = object : TypeToken<ArrayList<YoutubeModel>>() {}.type
            return GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX").create().fromJson(reader, type)
        }
    }

    companion object CREATOR : Parcelable.Creator<YoutubeModel> {
        override fun createFromParcel(parcel: Parcel): YoutubeModel {
            return YoutubeModel(parcel)
        }

        override fun newArray(size: Int): Array<YoutubeModel?> {
            return arrayOfNulls(size)
        }
    }


}
