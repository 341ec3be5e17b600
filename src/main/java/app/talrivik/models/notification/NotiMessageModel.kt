/*
 * Pairs an options object with a payload object and writes both as nested Parcelables, options
 * first. NotificationModel then carries the whole message inside one Parcel.
 */
package app.talrivik.models.notification

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import app.talrivik.models.notification.message.MsgOptionsModel
import app.talrivik.models.notification.message.MsgPayloadModel

open class NotiMessageModel() : BaseObservable(),
    Parcelable {
    var options = MsgOptionsModel()
    var payload = MsgPayloadModel()

    constructor(`in`: Parcel) : this() {
        // Each nested object is read with its own class's loader. A null entry is replaced by a
        // new default instance, so neither field is null after reading.
        this.options = `in`.readParcelable<MsgOptionsModel>(MsgOptionsModel::class.java.classLoader)
            ?: MsgOptionsModel()
        this.payload = `in`.readParcelable<MsgPayloadModel>(MsgPayloadModel::class.java.classLoader)
            ?: MsgPayloadModel()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.options, flags)
        dest.writeParcelable(this.payload, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotiMessageModel> {
        override fun createFromParcel(parcel: Parcel): NotiMessageModel {
            return NotiMessageModel(parcel)
        }

        override fun newArray(size: Int): Array<NotiMessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
