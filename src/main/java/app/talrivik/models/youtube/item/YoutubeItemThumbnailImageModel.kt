/*
 * Observable, parcelable model holding one thumbnail image's URL and pixel size. Fields start as
 * empty or zero. writeToParcel and the Parcel constructor move them in one fixed order (url,
 * width, height), so both sides must keep the same order.
 */
package app.talrivik.models.youtube.item

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

@SuppressLint("ParcelCreator")
class YoutubeItemThumbnailImageModel() : BaseObservable(), Parcelable {

    var url = ""
    var width = 0
    var height = 0

    constructor(parcel: Parcel) : this() {
        // A null string read from the parcel becomes empty, so url stays non-null.
        url = parcel.readString() ?: ""
        width = parcel.readInt()
        height = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoutubeItemThumbnailImageModel> {
        override fun createFromParcel(parcel: Parcel): YoutubeItemThumbnailImageModel {
            return YoutubeItemThumbnailImageModel(parcel)
        }

        override fun newArray(size: Int): Array<YoutubeItemThumbnailImageModel?> {
            return arrayOfNulls(size)
        }
    }

}
