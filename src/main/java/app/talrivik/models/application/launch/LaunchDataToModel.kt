/*
 * Holds two strings, image and pdf, that serve as the nested target of LaunchDataModel and are
 * written to a Parcel in that fixed order.
 */
package app.talrivik.models.application.launch

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

open class LaunchDataToModel() : BaseObservable(),
    Parcelable {
    var image = ""
    var pdf = ""

    constructor(`in`: Parcel) : this() {
        // A null string in the Parcel becomes an empty string, matching the field defaults.
        this.image = `in`.readString() ?: ""
        this.pdf = `in`.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.image)
        dest.writeString(this.pdf)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LaunchDataToModel> {
        override fun createFromParcel(parcel: Parcel): LaunchDataToModel {
            return LaunchDataToModel(parcel)
        }

        override fun newArray(size: Int): Array<LaunchDataToModel?> {
            return arrayOfNulls(size)
        }
    }
}
