/*
 * Holds delivery options for a message and carries them between Android components by writing and
 * reading its four fields through a Parcel in one fixed order. Gson maps the snake_case JSON keys
 * onto the two flags.
 */
package app.talrivik.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

open class MsgOptionsModel() : BaseObservable(), Parcelable {

    @SerializedName("content_available")
    var contentAvailable: Boolean = false

    @SerializedName("mutable_content")
    var mutableContent: Boolean = false

    var priority: String = ""

    var timeToLive: Int = 0


    constructor(parcel: Parcel) : this() {
        // Booleans travel as ints, 1 for true and 0 for false, so any other value read back counts
        // as false. These reads must keep the exact order of writeToParcel, or values land in the
        // wrong fields.
        contentAvailable = parcel.readInt() == 1
        mutableContent = parcel.readInt() == 1
        priority = parcel.readString() ?: ""
        timeToLive = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (contentAvailable) 1 else 0)
        parcel.writeInt(if (mutableContent) 1 else 0)
        parcel.writeString(priority)
        parcel.writeInt(timeToLive)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MsgOptionsModel> {
        override fun createFromParcel(parcel: Parcel): MsgOptionsModel {
            return MsgOptionsModel(parcel)
        }

        override fun newArray(size: Int): Array<MsgOptionsModel?> {
            return arrayOfNulls(size)
        }
    }
}
