/*
 * Holds a set of color strings, a theme number and a status-text flag, read from JSON through
 * Gson's SerializedName keys and passed between Android components in a Parcel. The Parcel
 * constructor reads the fields back in exactly the order writeToParcel writes them: theme first,
 * then seven strings, then the flag as an int. Changing either list without the other shifts every
 * later field.
 */
package app.talrivik.models.application.information

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

open class InformationColorModel() : BaseObservable(),
    Parcelable {
    var primary = "#000000"
    @SerializedName("primary_text")
    var primaryText = "#000000"
    var secondary = ""
    @SerializedName("secondary_text")
    var secondaryText = "#000000"
    var background = ""
    @SerializedName("background_text")
    var backgroundText = "#000000"
    var status = "#000000"
    @SerializedName("status_text")
    var statusText = true
    var theme = 0

    constructor(`in`: Parcel) : this() {
        this.theme = `in`.readInt()
        // A null string in the Parcel falls back to "#000000" for every color, including secondary
        // and background, whose field defaults are empty strings.
        this.primary = `in`.readString() ?: "#000000"
        this.primaryText = `in`.readString() ?: "#000000"
        this.secondary = `in`.readString() ?: "#000000"
        this.secondaryText = `in`.readString() ?: "#000000"
        this.background = `in`.readString() ?: "#000000"
        this.backgroundText = `in`.readString() ?: "#000000"
        this.status = `in`.readString() ?: "#000000"
        // The flag is stored as 1 or 0, and any int other than 1 reads back as false.
        this.statusText = `in`.readInt() == 1
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.theme)
        dest.writeString(this.primary)
        dest.writeString(this.primaryText)
        dest.writeString(this.secondary)
        dest.writeString(this.secondaryText)
        dest.writeString(this.background)
        dest.writeString(this.backgroundText)
        dest.writeString(this.status)
        dest.writeInt((if (this.statusText) 1 else 0))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InformationColorModel> {
        override fun createFromParcel(parcel: Parcel): InformationColorModel {
            return InformationColorModel(parcel)
        }

        override fun newArray(size: Int): Array<InformationColorModel?> {
            return arrayOfNulls(size)
        }
    }
}
