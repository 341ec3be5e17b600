/*
 * Holds the visible notification text as plain strings: body, category, sound and title. They are
 * parcelled in that order.
 */
package app.talrivik.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

open class MsgPayloadNotificationModel() : BaseObservable(), Parcelable {

    var body: String = ""
    var category: String = ""
    var sound: String = ""
    var title: String = ""

    constructor(parcel: Parcel) : this() {
        // Each read pairs with the write at the same position below. A null string written there
        // comes back as empty, so all four fields stay non-null.
        body = parcel.readString() ?: ""
        category = parcel.readString() ?: ""
        sound = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(category)
        parcel.writeString(sound)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MsgPayloadNotificationModel> {
        override fun createFromParcel(parcel: Parcel): MsgPayloadNotificationModel {
            return MsgPayloadNotificationModel(parcel)
        }

        override fun newArray(size: Int): Array<MsgPayloadNotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
