/*
 * Wraps one image string that is written to and read from a Parcel as a single string.
 * AdsDataModel nests it as its target through writeParcelable and readParcelable.
 */
package app.talrivik.models.application.ads

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable

open class AdsDataToModel() : BaseObservable(), Parcelable {

    var image: String = ""

    constructor(parcel: Parcel) : this() {
        // A null read becomes an empty string, which keeps image non-null.
        image = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdsDataToModel> {
        override fun createFromParcel(parcel: Parcel): AdsDataToModel {
            return AdsDataToModel(parcel)
        }

        override fun newArray(size: Int): Array<AdsDataToModel?> {
            return arrayOfNulls(size)
        }
    }

}
