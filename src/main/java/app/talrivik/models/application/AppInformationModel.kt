/*
 * Groups a name, a description and a nested InformationColorModel into one observable Parcelable.
 * The Parcel constructor must read in the order writeToParcel writes, two strings and then the
 * nested parcelable, and CREATOR rebuilds instances through it.
 */
package app.talrivik.models.application

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import app.talrivik.models.application.information.InformationColorModel

open class AppInformationModel() : BaseObservable(), Parcelable {

    var name = ""
    var desc = ""
    var color = InformationColorModel()

    constructor(parcel: Parcel) : this() {
        name = parcel.readString() ?: ""
        desc = parcel.readString() ?: ""
        // This passes the nested class's class loader for the read. A null result falls back to a
        // default color.
        color = parcel.readParcelable(InformationColorModel::class.java.classLoader) ?: InformationColorModel()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeParcelable(color, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppInformationModel> {
        override fun createFromParcel(parcel: Parcel): AppInformationModel {
            return AppInformationModel(parcel)
        }

        override fun newArray(size: Int): Array<AppInformationModel?> {
            return arrayOfNulls(size)
        }
    }
}
