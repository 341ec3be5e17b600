/*
 * Wraps one observable token string for passing through a Parcel. CREATOR rebuilds it with the
 * Parcel constructor, which reads the single string written by writeToParcel.
 */
package app.talrivik.models.application

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

open class AppLineModel() : BaseObservable(), Parcelable {

    var token = ""

    constructor(parcel: Parcel) : this() {
        // A null read becomes the empty string.
        token = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppLineModel> {
        override fun createFromParcel(parcel: Parcel): AppLineModel {
            return AppLineModel(parcel)
        }

        override fun newArray(size: Int): Array<AppLineModel?> {
            return arrayOfNulls(size)
        }
    }
}
