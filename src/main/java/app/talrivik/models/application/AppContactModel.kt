/*
 * Describes a contact entry: title, detail, URL, phone data, a map position as a Firestore
 * GeoPoint and an integer action. writeToParcel and the Parcel constructor share one order,
 * starting with action, then the three strings, the phone model, latitude and longitude.
 */
package app.talrivik.models.application

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import app.talrivik.models.application.contact.ContactPhoneModel

import com.google.firebase.firestore.GeoPoint

open class AppContactModel : BaseObservable, Parcelable{
    var title: String = ""
    var detail: String = ""
    var url: String = ""
    var phone: ContactPhoneModel = ContactPhoneModel()
    var map: GeoPoint = GeoPoint(0.0,0.0)
    var action : Int = 0

    constructor()
    constructor(parcel: Parcel) : this() {
        action = parcel.readInt()
        title = parcel.readString() ?: ""
        detail = parcel.readString() ?: ""
        url = parcel.readString() ?: ""
        // A null phone in the parcel is replaced by a default ContactPhoneModel.
        phone = parcel.readParcelable(ContactPhoneModel::class.java.classLoader) ?: ContactPhoneModel()
        // Kotlin evaluates arguments left to right, so the first double read is latitude and the
        // second longitude, matching the write order; a point written as 12.5 then -3.0 comes back
        // as GeoPoint(12.5, -3.0).
        map = GeoPoint(parcel.readDouble(), parcel.readDouble())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(action)
        parcel.writeString(title)
        parcel.writeString(detail)
        parcel.writeString(url)
        parcel.writeParcelable(phone, flags)
        parcel.writeDouble(map.latitude)
        parcel.writeDouble(map.longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppContactModel> {
        override fun createFromParcel(parcel: Parcel): AppContactModel {
            return AppContactModel(parcel)
        }

        override fun newArray(size: Int): Array<AppContactModel?> {
            return arrayOfNulls(size)
        }
    }
}
