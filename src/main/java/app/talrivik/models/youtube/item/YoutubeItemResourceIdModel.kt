/*
 * Holds a resource id pair, video id and kind, and passes both strings through a Parcel, written
 * and read in the same order; a null string read back becomes empty.
 */
package app.talrivik.models.youtube.item

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

open class YoutubeItemResourceIdModel() : BaseObservable(), Parcelable {
    var videoId : String = ""
    var kind : String = ""

    /**
     * Order must match writeToParcel: videoId first, then kind.
     */
    constructor(parcel: Parcel) : this() {
        videoId = parcel.readString() ?: ""
        kind = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeString(kind)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoutubeItemResourceIdModel> {
        override fun createFromParcel(parcel: Parcel): YoutubeItemResourceIdModel {
            return YoutubeItemResourceIdModel(parcel)
        }

        override fun newArray(size: Int): Array<YoutubeItemResourceIdModel?> {
            return arrayOfNulls(size)
        }
    }
}
