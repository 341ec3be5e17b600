/*
 * Stores audio, video, image and gif strings for a message and parcels them as four strings in one
 * fixed order. MsgPayloadDataModel reads image and gif from here.
 */
package app.talrivik.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

open class MsgPayloadDataRsModel() : BaseObservable(), Parcelable {
    var audio: String = ""
    var video: String = ""
    var image: String = ""
    var gif: String = ""

    constructor(parcel: Parcel) : this() {
        // Reads must follow the write order exactly, because swapping two lines would silently
        // move values between fields. A null string comes back as empty.
        audio = parcel.readString() ?: ""
        video = parcel.readString() ?: ""
        image = parcel.readString() ?: ""
        gif = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audio)
        parcel.writeString(video)
        parcel.writeString(image)
        parcel.writeString(gif)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MsgPayloadDataRsModel> {
        override fun createFromParcel(parcel: Parcel): MsgPayloadDataRsModel {
            return MsgPayloadDataRsModel(parcel)
        }

        override fun newArray(size: Int): Array<MsgPayloadDataRsModel?> {
            return arrayOfNulls(size)
        }
    }
}
