/*
 * Pairs a message's data section with its notification section. Both are parcelled as nested
 * Parcelables, data first, so the reading constructor restores them in the same order.
 */
package app.talrivik.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

open class MsgPayloadModel() : BaseObservable(), Parcelable {

    var data: MsgPayloadDataModel = MsgPayloadDataModel()

    var notification: MsgPayloadNotificationModel = MsgPayloadNotificationModel()

    constructor(parcel: Parcel) : this() {
        data = parcel.readParcelable(MsgPayloadDataModel::class.java.classLoader) ?: MsgPayloadDataModel()
        // A missing notification entry is replaced by an empty default, so callers can read its
        // fields without null checks.
        notification = parcel.readParcelable(MsgPayloadNotificationModel::class.java.classLoader)
                ?: MsgPayloadNotificationModel()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
        parcel.writeParcelable(notification, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MsgPayloadModel> {
        override fun createFromParcel(parcel: Parcel): MsgPayloadModel {
            return MsgPayloadModel(parcel)
        }

        override fun newArray(size: Int): Array<MsgPayloadModel?> {
            return arrayOfNulls(size)
        }
    }
}
