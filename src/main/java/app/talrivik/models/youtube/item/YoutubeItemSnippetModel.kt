/*
 * Holds the snippet of a list item: titles, ids, publish time, position and the nested thumbnail
 * and resource id models. Gson can build it straight from JSON through Deserializer. Parcel
 * support writes the fields in one fixed order, and the Parcel constructor reads them back in
 * step. The nested models parcel themselves and are rebuilt with their own class loaders.
 */
package app.talrivik.models.youtube.item

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.GsonBuilder

import java.util.Date

open class YoutubeItemSnippetModel() : BaseObservable(), Parcelable {
    var playlistId : String = ""
    var channelId : String = ""
    var channelTitle : String = ""
    var title : String = ""
    var description : String = ""
    /**
     * Defaults to the moment of construction until Gson or a Parcel sets it.
     */
    var publishedAt : Date = Date()
    var thumbnails : YoutubeItemThumbnailModel = YoutubeItemThumbnailModel()
    var resourceId : YoutubeItemResourceIdModel = YoutubeItemResourceIdModel()
    var position : Int = 0

    constructor(parcel: Parcel) : this() {
        playlistId = parcel.readString() ?: ""
        channelId = parcel.readString() ?: ""
        channelTitle = parcel.readString() ?: ""
        // Read fourth to match writeToParcel, which puts position right after the three id
        // strings; changing the order on either side shifts every later field.
        position = parcel.readInt()
        title = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        // Date is Serializable, so it goes through writeSerializable; the cast needs a Date to
        // have been written at this position.
        publishedAt = parcel.readSerializable() as Date
        thumbnails = parcel.readParcelable(
            YoutubeItemThumbnailModel::class.java.classLoader) ?: YoutubeItemThumbnailModel()
        resourceId = parcel.readParcelable(
            YoutubeItemResourceIdModel::class.java.classLoader) ?: YoutubeItemResourceIdModel()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playlistId)
        parcel.writeString(channelId)
        parcel.writeString(channelTitle)
        parcel.writeInt(position)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeSerializable(publishedAt)
        parcel.writeParcelable(thumbnails, flags)
        parcel.writeParcelable(resourceId, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Deserializer : ResponseDeserializable<YoutubeItemSnippetModel> {
        override fun deserialize(content: String): YoutubeItemSnippetModel? =
            GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX").create().fromJson(content, YoutubeItemSnippetModel::class.java)
    }

    companion object CREATOR : Parcelable.Creator<YoutubeItemSnippetModel> {
        override fun createFromParcel(parcel: Parcel): YoutubeItemSnippetModel {
            return YoutubeItemSnippetModel(parcel)
        }

        override fun newArray(size: Int): Array<YoutubeItemSnippetModel?> {
            return arrayOfNulls(size)
        }
    }
}
