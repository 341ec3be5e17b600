/*
 * Holds a sound name and an array of topic strings as an observable Parcelable. writeToParcel
 * writes the sound and then the array, and the Parcel constructor reads them back in that same
 * order.
 */
package app.talrivik.models.application

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

open class AppNotificationModel() : BaseObservable(), Parcelable {

    var sound = ""
    var topics = arrayOf<String>()

    constructor(parcel: Parcel) : this() {
        sound = parcel.readString() ?: ""
        // This reads the array written by writeStringArray. A null result becomes an empty array.
        topics = parcel.createStringArray() ?: arrayOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sound)
        parcel.writeStringArray(topics)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppNotificationModel> {
        override fun createFromParcel(parcel: Parcel): AppNotificationModel {
            return AppNotificationModel(parcel)
        }

        override fun newArray(size: Int): Array<AppNotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
