/*
 * Wraps a list of AppleTvDataModel entries so it can be observed and sent through a Parcel, with
 * the whole list written by writeList and rebuilt by readList.
 */
package app.talrivik.models.application

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import app.talrivik.models.application.apple.AppleTvDataModel

open class AppAppleTVModel : BaseObservable, Parcelable {
    var data : ArrayList<AppleTvDataModel> = arrayListOf()

    constructor()
    constructor(parcel: Parcel) : this() {
        // readList adds to the empty list from the initializer; an empty list round-trips as an
        // empty list.
        parcel.readList(data, AppleTvDataModel::class.java.classLoader)
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(data)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<AppAppleTVModel> {
        override fun createFromParcel(parcel: Parcel): AppAppleTVModel {
            return AppAppleTVModel(parcel)
        }
        override fun newArray(size: Int): Array<AppAppleTVModel?> {
            return arrayOfNulls(size)
        }
    }
}
