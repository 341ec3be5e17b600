/*
 * Observable, parcelable model grouping five thumbnail image models, one per size slot. Each slot
 * starts as a fresh empty image model, so no slot is null before or after unparceling.
 * writeToParcel nests each slot in order (default, medium, high, standard, maxres), and the Parcel
 * constructor reads them back in that order.
 */
package app.talrivik.models.youtube.item

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

@SuppressLint("ParcelCreator")
class YoutubeItemThumbnailModel() : BaseObservable(), Parcelable {

    var default = YoutubeItemThumbnailImageModel()
    var medium = YoutubeItemThumbnailImageModel()
    var high = YoutubeItemThumbnailImageModel()
    var standard = YoutubeItemThumbnailImageModel()
    var maxres = YoutubeItemThumbnailImageModel()

    constructor(parcel: Parcel) : this() {
        // The image model's class loader lets readParcelable find its CREATOR. A null entry falls
        // back to a fresh empty model.
        default = parcel.readParcelable(YoutubeItemThumbnailImageModel::class.java.classLoader) ?: YoutubeItemThumbnailImageModel()
        medium = parcel.readParcelable(YoutubeItemThumbnailImageModel::class.java.classLoader) ?: YoutubeItemThumbnailImageModel()
        high = parcel.readParcelable(YoutubeItemThumbnailImageModel::class.java.classLoader) ?: YoutubeItemThumbnailImageModel()
        standard = parcel.readParcelable(YoutubeItemThumbnailImageModel::class.java.classLoader) ?: YoutubeItemThumbnailImageModel()
        maxres = parcel.readParcelable(YoutubeItemThumbnailImageModel::class.java.classLoader) ?: YoutubeItemThumbnailImageModel()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the reads in the Parcel constructor; swapping two lines would load
        // one size's data into another slot.
        parcel.writeParcelable(default, flags)
        parcel.writeParcelable(medium, flags)
        parcel.writeParcelable(high, flags)
        parcel.writeParcelable(standard, flags)
        parcel.writeParcelable(maxres, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoutubeItemThumbnailModel> {
        override fun createFromParcel(parcel: Parcel): YoutubeItemThumbnailModel {
            return YoutubeItemThumbnailModel(parcel)
        }

        override fun newArray(size: Int): Array<YoutubeItemThumbnailModel?> {
            return arrayOfNulls(size)
        }
    }

}
