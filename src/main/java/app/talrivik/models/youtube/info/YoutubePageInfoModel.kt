/*
 * Carries a list response's total result count and results per page, and writes both as two ints
 * into a Parcel in the order the Parcel constructor reads them back.
 */
package app.talrivik.models.youtube.info

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

open class YoutubePageInfoModel() : BaseObservable(), Parcelable {
    var totalResults : Int = 0
    var resultsPerPage : Int = 0

    /**
     * Must read in the same order writeToParcel writes: totalResults first, then resultsPerPage.
     */
    constructor(parcel: Parcel) : this() {
        totalResults = parcel.readInt()
        resultsPerPage = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalResults)
        parcel.writeInt(resultsPerPage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoutubePageInfoModel> {
        override fun createFromParcel(parcel: Parcel): YoutubePageInfoModel {
            return YoutubePageInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<YoutubePageInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
