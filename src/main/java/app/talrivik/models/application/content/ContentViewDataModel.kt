/*
 * Holds an hd and an sd string pair, parceled in that order with hd first.
 */
package app.talrivik.models.application.content

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable

open class ContentViewDataModel() : BaseObservable(), Parcelable {
    var hd: String = ""
    var sd: String = ""

    constructor(parcel: Parcel) : this() {
        // Each read falls back to an empty string, so a null written value returns as empty rather
        // than null. The order here must mirror writeToParcel.
        hd = parcel.readString() ?: ""
        sd = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hd)
        parcel.writeString(sd)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentViewDataModel> {
        override fun createFromParcel(parcel: Parcel): ContentViewDataModel {
            return ContentViewDataModel(parcel)
        }

        override fun newArray(size: Int): Array<ContentViewDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
