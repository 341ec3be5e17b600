/*
 * Holds a single image string so it can be passed between Android components as a Parcelable. The
 * parcel constructor reads back the one string that writeToParcel writes, and uses an empty string
 * when the parcel holds null.
 */
package app.talrivik.models.application.apple

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable

@Keep
open class AppleDataToModel() : BaseObservable(), Parcelable {
    var image: String = ""

    constructor(parcel: Parcel) : this() {
        image = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances, and newArray returns
     * slots that start out null.
     */
    companion object CREATOR : Parcelable.Creator<AppleDataToModel> {
        override fun createFromParcel(parcel: Parcel): AppleDataToModel {
            return AppleDataToModel(parcel)
        }

        override fun newArray(size: Int): Array<AppleDataToModel?> {
            return arrayOfNulls(size)
        }
    }
}
