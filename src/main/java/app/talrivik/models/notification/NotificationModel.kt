/*
 * Represents a notification with a key, a name, a Firebase Timestamp and a nested message, and
 * passes it through a Parcel in the order key, name, date, message. Unlike the other models, it
 * does not extend BaseObservable.
 */
package app.talrivik.models.notification

import android.os.Parcel
import android.os.Parcelable

import app.talrivik.utils.format

import com.google.firebase.Timestamp

open class NotificationModel() : Parcelable {
    var key = ""
    var name = ""
    /**
     * Timestamp(0,0) is zero seconds and zero nanoseconds, the Unix epoch. It serves as the
     * default and as the fallback when the Parcel holds no date.
     */
    var date = Timestamp(0,0)
    var message = NotiMessageModel()

    /**
     * Recomputed on every read from date through toDate() and the format extension; it is not
     * written to the Parcel.
     */
    val bindDate: String
        get() = date.toDate().format()

    constructor(parcel: Parcel) : this() {
        key = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        date = parcel.readParcelable<Timestamp>(Timestamp::class.java.classLoader) ?: Timestamp(0,0)
        message = parcel.readParcelable<NotiMessageModel>(NotiMessageModel::class.java.classLoader)
            ?: NotiMessageModel()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
        dest.writeParcelable(date, flags)
        dest.writeParcelable(message, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationModel> {
        override fun createFromParcel(parcel: Parcel): NotificationModel {
            return NotificationModel(parcel)
        }

        override fun newArray(size: Int): Array<NotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
