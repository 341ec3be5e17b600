/*
 * Carries no fields. It is an observable Parcelable with an empty parcel form: writing adds
 * nothing, and CREATOR only builds a default instance.
 */
package app.talrivik.models.application

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

open class AppGoogleAdmobModel() : BaseObservable(), Parcelable {

    /**
     * Reads nothing from the parcel, which matches the empty writeToParcel.
     */
    constructor(parcel: Parcel) : this() {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppGoogleAdmobModel> {
        override fun createFromParcel(parcel: Parcel): AppGoogleAdmobModel {
            return AppGoogleAdmobModel(parcel)
        }

        override fun newArray(size: Int): Array<AppGoogleAdmobModel?> {
            return arrayOfNulls(size)
        }
    }
}
