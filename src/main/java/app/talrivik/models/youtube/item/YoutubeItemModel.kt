/*
 * Models one entry of a list response, wrapping a snippet whose image, title and publish time the
 * bind getters expose. Parceling writes three strings and then the snippet, and the Parcel
 * constructor reads them back in that order, with defaults for missing values.
 */
package app.talrivik.models.youtube.item

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import app.talrivik.utils.format

open class YoutubeItemModel() : BaseObservable(), Parcelable {
    var id : String = ""
    var etag : String = ""
    var kind : String = ""
    var snippet : YoutubeItemSnippetModel = YoutubeItemSnippetModel()

    /**
     * Uses the medium thumbnail, while the page-level getter in YoutubeModel takes the high one.
     */
    val bindImage:String
        get() {
            return snippet.thumbnails.medium.url
        }

    val bindTitle:String
        get() {
            return snippet.title
        }

    val bindDesc:String
        get() {
            return snippet.publishedAt.format()
        }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        etag = parcel.readString() ?: ""
        kind = parcel.readString() ?: ""
        // A null snippet from the Parcel becomes an empty default, so the bind getters can still
        // read it.
        snippet = parcel.readParcelable(YoutubeItemSnippetModel::class.java.classLoader) ?: YoutubeItemSnippetModel()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(etag)
        parcel.writeString(kind)
        parcel.writeParcelable(snippet, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoutubeItemModel> {
        override fun createFromParcel(parcel: Parcel): YoutubeItemModel {
            return YoutubeItemModel(parcel)
        }

        override fun newArray(size: Int): Array<YoutubeItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
