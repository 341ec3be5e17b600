/*
 * Groups media references (audio, video, pdf, web, image strings) with two lists of
 * ActionLinkModel entries as an observable, parcelable object. writeToParcel and the Parcel
 * constructor share one field order that differs from the declaration order: image goes fifth,
 * before both lists. CREATOR hands the parcel to that constructor.
 */
package app.talrivik.models.action

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

open class ActionModel: BaseObservable, Parcelable{
    var audio: String = ""
    var video: String = ""
    var pdf: String = ""
    var web: String = ""
    var presents: ArrayList<ActionLinkModel> = arrayListOf()
    var youtubes: ArrayList<ActionLinkModel> = arrayListOf()
    var image: String = ""

    constructor()
    constructor(parcel: Parcel) : this() {
        audio = parcel.readString() ?: ""
        video = parcel.readString() ?: ""
        pdf = parcel.readString() ?: ""
        web = parcel.readString() ?: ""
        image = parcel.readString() ?: ""
        // readList appends into the list made by the field initializer, so it starts empty; items
        // are rebuilt with ActionLinkModel's class loader, which lets the parcel find its CREATOR.
        parcel.readList(presents, ActionLinkModel::class.java.classLoader)
        parcel.readList(youtubes, ActionLinkModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audio)
        parcel.writeString(video)
        parcel.writeString(pdf)
        parcel.writeString(web)
        // Must stay in step with the read order above; moving image after the lists would shift
        // every later read.
        parcel.writeString(image)
        parcel.writeList(presents)
        parcel.writeList(youtubes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionModel> {
        override fun createFromParcel(parcel: Parcel): ActionModel {
            return ActionModel(parcel)
        }

        override fun newArray(size: Int): Array<ActionModel?> {
            return arrayOfNulls(size)
        }
    }
}
