/*
 * Pairs audio and video ContentViewDataModel entries and parcels both as nested parcelables, audio
 * first. ContentThemeModel embeds this class as its views field.
 */
package app.talrivik.models.application.content

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable

open class ContentViewModel() : BaseObservable(), Parcelable {
    var audio: ContentViewDataModel = ContentViewDataModel()
    var video: ContentViewDataModel = ContentViewDataModel()

    constructor(parcel: Parcel) : this() {
        // Each nested read uses the ContentViewDataModel class loader and replaces a null with a
        // default instance, so audio and video are non-null after unparceling. Reading video
        // before audio would swap them.
        audio = parcel.readParcelable(ContentViewDataModel::class.java.classLoader) ?: ContentViewDataModel()
        video = parcel.readParcelable(ContentViewDataModel::class.java.classLoader) ?: ContentViewDataModel()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(audio, flags)
        parcel.writeParcelable(video, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentViewModel> {
        override fun createFromParcel(parcel: Parcel): ContentViewModel {
            return ContentViewModel(parcel)
        }

        override fun newArray(size: Int): Array<ContentViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
