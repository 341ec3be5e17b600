/*
 * Holds one observable key string and passes it through a Parcel. CREATOR rebuilds instances with
 * the Parcel constructor, which reads the single string that writeToParcel writes.
 */
package app.talrivik.models.application

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

open class AppGoogleAnalyticsModel() : BaseObservable(), Parcelable {

    var key = ""

    constructor(parcel: Parcel) : this() {
        // A null string read from the parcel becomes the empty string.
        key = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppGoogleAnalyticsModel> {
        override fun createFromParcel(parcel: Parcel): AppGoogleAnalyticsModel {
            return AppGoogleAnalyticsModel(parcel)
        }

        override fun newArray(size: Int): Array<AppGoogleAnalyticsModel?> {
            return arrayOfNulls(size)
        }
    }
}
