/*
 * Holds a text and link pair as an observable value that can cross an Android Parcel; the Parcel
 * constructor reads fields in the same order writeToParcel writes them, and CREATOR rebuilds
 * instances from that stream.
 */
package app.talrivik.models.action

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

open class ActionLinkModel: BaseObservable, Parcelable{

    var text: String = ""
    var link: String = ""

    constructor()
    constructor(parcel: Parcel) : this() {
        // A null string in the parcel becomes empty, so text and link are never null after
        // unparceling.
        text = parcel.readString() ?: ""
        link = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionLinkModel> {
        override fun createFromParcel(parcel: Parcel): ActionLinkModel {
            return ActionLinkModel(parcel)
        }

        override fun newArray(size: Int): Array<ActionLinkModel?> {
            return arrayOfNulls(size)
        }
    }
}
