/*
 * Groups a view number, a ContentViewModel and a list of ContentDataModel items so they can be
 * parceled together. The list goes through writeList and readList, which tag each element with its
 * type, so the class loader passed on read must be able to load ContentDataModel.
 */
package app.talrivik.models.application.content

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable

open class ContentThemeModel() : BaseObservable(), Parcelable {
    var view: Int = 0
    var views: ContentViewModel = ContentViewModel()
    var data: ArrayList<ContentDataModel> = ArrayList()

    constructor(parcel: Parcel) : this() {
        view = parcel.readInt()
        views = parcel.readParcelable(ContentViewModel::class.java.classLoader) ?: ContentViewModel()
        // Filling a fresh list and then assigning it means data holds exactly the unparceled
        // items, and an empty written list comes back empty.
        val array: ArrayList<ContentDataModel> = arrayListOf()
        parcel.readList(array, ContentDataModel::class.java.classLoader)

        data = array
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(view)
        parcel.writeParcelable(views, flags)
        parcel.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentThemeModel> {
        override fun createFromParcel(parcel: Parcel): ContentThemeModel {
            return ContentThemeModel(parcel)
        }

        override fun newArray(size: Int): Array<ContentThemeModel?> {
            return arrayOfNulls(size)
        }
    }
}
