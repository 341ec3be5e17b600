/*
 * Describes an interstitial setup like the banner one, with frequency in place of position. The
 * scalar fields travel through the Parcel first and the AdsDataModel list goes last.
 */
package app.talrivik.models.application.ads

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable

open class AdsInterstitialModel() : BaseObservable(), Parcelable {

    var condition: Int = 0

    var duration: Int = 0

    var frequency: Int = 0

    var on: Boolean = false

    var data: ArrayList<AdsDataModel> = arrayListOf()

    var version: Int = 0

    /**
     * Fields are read in the order condition, duration, on, version, frequency, then the list.
     * This matches writeToParcel, not the declaration order, in which frequency comes before on.
     */
    constructor(parcel: Parcel) : this() {
        condition = parcel.readInt()
        duration = parcel.readInt()
        on = parcel.readInt() == 1
        version = parcel.readInt()
        frequency = parcel.readInt()

        // The list read fills a fresh ArrayList, which then replaces the empty default.
        val dataArrayList = arrayListOf<AdsDataModel>()
        parcel.readList(dataArrayList, AdsDataModel::class.java.classLoader)
        data = dataArrayList
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(condition)
        parcel.writeInt(duration)
        parcel.writeInt(if (on) 1 else 0)
        parcel.writeInt(version)
        parcel.writeInt(frequency)
        parcel.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdsInterstitialModel> {
        override fun createFromParcel(parcel: Parcel): AdsInterstitialModel {
            return AdsInterstitialModel(parcel)
        }

        override fun newArray(size: Int): Array<AdsInterstitialModel?> {
            return arrayOfNulls(size)
        }
    }


}
