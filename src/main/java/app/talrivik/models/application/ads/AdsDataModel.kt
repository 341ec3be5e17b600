/*
 * Describes one ad entry: key and name strings, a nested AdsDataToModel target, two background
 * strings and an int action. Gson maps bgHD and bgSD from snake_case JSON keys, and the other
 * fields match by name. Parceling writes and reads the fields in the same fixed order.
 */
package app.talrivik.models.application.ads

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

open class AdsDataModel() : BaseObservable(), Parcelable {

    var key: String = ""

    var name: String = ""

    var to: AdsDataToModel = AdsDataToModel()

    @SerializedName("bg_hd")
    var bgHD: String = ""

    @SerializedName("bg_sd")
    var bgSD: String = ""

    var action: Int = 0

    /**
     * A null string from the Parcel becomes an empty string, and a null result from readParcelable
     * becomes a new default AdsDataToModel, so no field is left null.
     */
    constructor(parcel: Parcel) : this() {
        key = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        to = parcel.readParcelable(AdsDataToModel::class.java.classLoader) ?: AdsDataToModel()
        action = parcel.readInt()
        bgHD = parcel.readString() ?: ""
        bgSD = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeParcelable(to, flags)
        parcel.writeInt(action)
        parcel.writeString(bgHD)
        parcel.writeString(bgSD)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdsDataModel> {
        override fun createFromParcel(parcel: Parcel): AdsDataModel {
            return AdsDataModel(parcel)
        }

        override fun newArray(size: Int): Array<AdsDataModel?> {
            return arrayOfNulls(size)
        }
    }


}
