/*
 * Observable, parcelable type with no fields: writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so unparceling yields a plain new instance.
 */
package app.talrivik.models.application

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

open class AppAppleWatchModel : BaseObservable, Parcelable {

    constructor()
    /**
     * Reads no bytes, so whatever an enclosing parcel wrote after this object is read next
     * unchanged.
     */
    constructor(parcel: Parcel) : this() {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppAppleWatchModel> {
        override fun createFromParcel(parcel: Parcel): AppAppleWatchModel {
            return AppAppleWatchModel(parcel)
        }

        override fun newArray(size: Int): Array<AppAppleWatchModel?> {
            return arrayOfNulls(size)
        }
    }

}
