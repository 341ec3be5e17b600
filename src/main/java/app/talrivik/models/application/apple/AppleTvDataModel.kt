/*
 * Carries a number, a title and a nested AppleDataToModel through a Parcel. writeToParcel writes
 * the int, then the string, then the nested parcelable, and the parcel constructor must read them
 * in that same order or every later field is misread.
 */
package app.talrivik.models.application.apple

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable

@Keep
open class AppleTvDataModel() : BaseObservable(), Parcelable {
    var content: Int = 0
    var title: String = ""
    var to: AppleDataToModel = AppleDataToModel()

    constructor(parcel: Parcel) : this() {
        content = parcel.readInt()
        title = parcel.readString() ?: ""
        // A null nested entry becomes a fresh default AppleDataToModel, so to is non-null after
        // unparceling.
        to = parcel.readParcelable(AppleDataToModel::class.java.classLoader) ?: AppleDataToModel()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(content)
        parcel.writeString(title)
        parcel.writeParcelable(to, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppleTvDataModel> {
        override fun createFromParcel(parcel: Parcel): AppleTvDataModel {
            return AppleTvDataModel(parcel)
        }

        override fun newArray(size: Int): Array<AppleTvDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
