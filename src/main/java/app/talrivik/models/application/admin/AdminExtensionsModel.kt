/*
 * Holds seven on/off flags that Gson fills from the JSON keys given by SerializedName, and that
 * move between Android components as a Parcel. The Parcel constructor reads the flags in exactly
 * the order writeToParcel writes them, one int each, so adding or moving a flag needs the same
 * change in both methods. CREATOR is the entry point the platform calls to rebuild instances.
 */
package app.talrivik.models.application.admin

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

open class AdminExtensionsModel() : BaseObservable(), Parcelable {

    @SerializedName("aptv")
    var appleTv: Boolean = false

    @SerializedName("apwatch")
    var appleWatch: Boolean = false

    @SerializedName("ggadmob")
    var googleAdmob: Boolean = false

    @SerializedName("gganaly")
    var googleAnalytics: Boolean = false

    @SerializedName("line")
    var line: Boolean = false

    @SerializedName("line_menu")
    var lineMenu: Boolean = false

    @SerializedName("notification")
    var notification: Boolean = false

    /**
     * Only a stored 1 gives true, and 0 or any other int gives false, so a flag written as true by
     * writeToParcel reads back as true.
     */
    constructor(parcel: Parcel) : this() {
        appleTv = parcel.readInt() == 1
        appleWatch = parcel.readInt() == 1
        googleAdmob = parcel.readInt() == 1
        googleAnalytics = parcel.readInt() == 1
        line = parcel.readInt() == 1
        lineMenu = parcel.readInt() == 1
        notification = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (appleTv) 1 else 0)
        parcel.writeInt(if (appleWatch) 1 else 0)
        parcel.writeInt(if (googleAdmob) 1 else 0)
        parcel.writeInt(if (googleAnalytics) 1 else 0)
        parcel.writeInt(if (line) 1 else 0)
        parcel.writeInt(if (lineMenu) 1 else 0)
        parcel.writeInt(if (notification) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdminExtensionsModel> {
        override fun createFromParcel(parcel: Parcel): AdminExtensionsModel {
            return AdminExtensionsModel(parcel)
        }

        override fun newArray(size: Int): Array<AdminExtensionsModel?> {
            return arrayOfNulls(size)
        }
    }


}
