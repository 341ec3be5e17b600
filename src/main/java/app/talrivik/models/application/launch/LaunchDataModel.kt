/*
 * Describes a launch entry with a key, a name, a nested image/pdf target, an action code and two
 * background strings, and carries it through a Parcel field by field.
 */
package app.talrivik.models.application.launch

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

open class LaunchDataModel() : BaseObservable(),
    Parcelable {
    var key = ""
    var name = ""
    var to = LaunchDataToModel()

    @SerializedName("bg_hd")
    var bgHD = ""

    @SerializedName("bg_sd")
    var bgSD = ""

    var action = 0

    constructor(`in`: Parcel) : this() {
        this.key = `in`.readString() ?: ""
        this.name = `in`.readString() ?: ""
        // The nested target is read with its own class loader. If the Parcel held null, a fresh
        // empty LaunchDataToModel replaces it, so to is never null after reading.
        this.to = `in`.readParcelable<LaunchDataToModel>(LaunchDataToModel::class.java.classLoader)
            ?: LaunchDataToModel()
        this.action = `in`.readInt()
        this.bgHD = `in`.readString() ?: ""
        this.bgSD = `in`.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.key)
        dest.writeString(this.name)
        dest.writeParcelable(this.to, flags)
        // action is written between the nested target and the backgrounds, and the constructor
        // reads it at the same point.
        dest.writeInt(this.action)
        dest.writeString(this.bgHD)
        dest.writeString(this.bgSD)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LaunchDataModel> {
        override fun createFromParcel(parcel: Parcel): LaunchDataModel {
            return LaunchDataModel(parcel)
        }

        override fun newArray(size: Int): Array<LaunchDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
