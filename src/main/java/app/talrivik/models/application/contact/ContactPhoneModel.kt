/*
 * Parcels a phone entry as two strings, code first and then number, and the parcel constructor
 * reads them back in that order. Because both are strings, swapping the order on either side would
 * silently exchange the two values.
 */
package app.talrivik.models.application.contact

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable

@Keep
open class ContactPhoneModel() : BaseObservable(), Parcelable {
    var code = ""
    var number = ""

    constructor(parcel: Parcel) : this() {
        // Null strings from the parcel become empty strings, matching the field defaults.
        code = parcel.readString() ?: ""
        number = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactPhoneModel> {
        override fun createFromParcel(parcel: Parcel): ContactPhoneModel {
            return ContactPhoneModel(parcel)
        }

        override fun newArray(size: Int): Array<ContactPhoneModel?> {
            return arrayOfNulls(size)
        }
    }
}
