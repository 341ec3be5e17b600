/*
 * Carries three int fields, each -1 until set, and copies them through a Parcel as plain ints in
 * the order advertising, content, launch.
 */
package app.talrivik.models.application.admin

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable

open class AdminVersionModel() : BaseObservable(), Parcelable {
    var advertising: Int = -1
    var content: Int = -1
    var launch: Int = -1

    /**
     * The read order must match the write order in writeToParcel, or two values would be silently
     * swapped.
     */
    constructor(parcel: Parcel) : this() {
        advertising = parcel.readInt()
        content = parcel.readInt()
        launch = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(advertising)
        parcel.writeInt(content)
        parcel.writeInt(launch)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdminVersionModel> {
        override fun createFromParcel(parcel: Parcel): AdminVersionModel {
            return AdminVersionModel(parcel)
        }

        override fun newArray(size: Int): Array<AdminVersionModel?> {
            return arrayOfNulls(size)
        }
    }


}
