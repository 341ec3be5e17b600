/*
 * Describes one media item with its URL, id, title, description, image string and a drawable
 * resource id. It can be sent through a Parcel, writing five strings and then one int. The Parcel
 * constructor reads them back in the same order, so reordering either side would shift values into
 * the wrong fields.
 */
package app.talrivik.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class MediaDescriptionModel(
    val url:String,
    val mediaId:String,
    val title: String,
    val description: String,
    val image:String,
    @DrawableRes val bitmapResource:Int) : Parcelable {

    /**
     * A null read for any string becomes an empty string, so a missing value is restored as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(mediaId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
        // The resource id is written last, so the reader takes it only after all five strings.
        parcel.writeInt(bitmapResource)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaDescriptionModel> {
        override fun createFromParcel(parcel: Parcel): MediaDescriptionModel {
            return MediaDescriptionModel(parcel)
        }

        override fun newArray(size: Int): Array<MediaDescriptionModel?> {
            return arrayOfNulls(size)
        }
    }
}
