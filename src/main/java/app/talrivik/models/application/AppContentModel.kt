/*
 * Holds a list of ContentThemeModel entries and an integer theme, observable and parcelable; the
 * Int is written before the list and read back in that same order.
 */
package app.talrivik.models.application

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import app.talrivik.models.application.content.ContentThemeModel

open class AppContentModel: BaseObservable, Parcelable{
    var themes: ArrayList<ContentThemeModel> = arrayListOf()
    var theme: Int = 0

    constructor()
    constructor(parcel: Parcel) : this() {
        // Must be read first, since writeToParcel puts theme ahead of themes; readList then
        // appends into the empty initial list using ContentThemeModel's class loader.
        theme = parcel.readInt()
        parcel.readList(themes, ContentThemeModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(theme)
        parcel.writeList(themes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppContentModel> {
        override fun createFromParcel(parcel: Parcel): AppContentModel {
            return AppContentModel(parcel)
        }

        override fun newArray(size: Int): Array<AppContentModel?> {
            return arrayOfNulls(size)
        }
    }

}
