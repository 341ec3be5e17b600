/*
 * Describes a banner setup made of four int settings, an on flag and a list of AdsDataModel
 * entries, all passed through a Parcel. writeToParcel writes the scalars first and the list last,
 * and the Parcel constructor reads them back in that same order.
 */
package app.talrivik.models.application.ads

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable

open class AdsBannerModel() : BaseObservable(), Parcelable {

    var condition: Int = 0

    var duration: Int = 0

    var on: Boolean = false //enable or disable banner ad

    var data: ArrayList<AdsDataModel> = arrayListOf()

    var version: Int = 0

    var position: Int = 0

    constructor(parcel: Parcel) : this() {
        condition = parcel.readInt()
        duration = parcel.readInt()
        on = parcel.readInt() == 1
        version = parcel.readInt()
        position = parcel.readInt()
        // readList appends into the list it is given, so a fresh list is filled and then assigned
        // in place of the default. The AdsDataModel class loader is what lets the list's elements
        // be loaded.
        val dataArrayList = arrayListOf<AdsDataModel>()
        parcel.readList(dataArrayList, AdsDataModel::class.java.classLoader)
        data = dataArrayList
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(condition)
        parcel.writeInt(duration)
        parcel.writeInt(if (on) 1 else 0)
        parcel.writeInt(version)
        parcel.writeInt(position)
        parcel.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdsBannerModel> {
        override fun createFromParcel(parcel: Parcel): AdsBannerModel {
            return AdsBannerModel(parcel)
        }

        override fun newArray(size: Int): Array<AdsBannerModel?> {
            return arrayOfNulls(size)
        }
    }


}
