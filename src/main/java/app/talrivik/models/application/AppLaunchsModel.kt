/*
 * Keeps three int settings and an on switch as an observable Parcelable. They travel as four ints
 * in a fixed order (condition, duration, frequency, on), and the Parcel constructor must read them
 * back in that same order.
 */
package app.talrivik.models.application

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

open class AppLaunchsModel() : BaseObservable(), Parcelable {

    var condition = 0

    var duration = 0

    var frequency = 0

    var on = false

    constructor(parcel: Parcel) : this() {
        condition = parcel.readInt()
        duration = parcel.readInt()
        frequency = parcel.readInt()
        // Only 1 reads back as true. Any other int, such as the 0 written for false, gives false.
        on = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(condition)
        parcel.writeInt(duration)
        parcel.writeInt(frequency)
        parcel.writeInt(if (on) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppLaunchsModel> {
        override fun createFromParcel(parcel: Parcel): AppLaunchsModel {
            return AppLaunchsModel(parcel)
        }

        override fun newArray(size: Int): Array<AppLaunchsModel?> {
            return arrayOfNulls(size)
        }
    }
}
