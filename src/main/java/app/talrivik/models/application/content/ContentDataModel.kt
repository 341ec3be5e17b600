/*
 * Describes one content item: four text fields, an int action, an ActionModel target and two
 * background image strings. Gson fills it from JSON, where the two backgrounds arrive under the
 * keys bg_hd and bg_sd, and the Parcelable methods move it between Android components.
 * writeToParcel and the parcel constructor share one fixed order: the four strings, the int, the
 * nested ActionModel, then bgHD and bgSD.
 */
package app.talrivik.models.application.content

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import app.talrivik.models.action.ActionModel
import com.google.gson.annotations.SerializedName

@Keep
open class ContentDataModel() : BaseObservable(), Parcelable {
    var key: String = ""
    var name: String = ""
    var title: String = ""
    var desc: String = ""
    var action: Int = 0
    var to: ActionModel = ActionModel()

    @SerializedName("bg_hd") var bgHD: String = ""
    @SerializedName("bg_sd") var bgSD: String = ""

    constructor(parcel: Parcel) : this() {
        key = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        desc = parcel.readString() ?: ""
        action = parcel.readInt()
        // A missing nested action becomes a default ActionModel instead of null.
        to = parcel.readParcelable(ActionModel::class.java.classLoader) ?: ActionModel()
        bgHD = parcel.readString() ?: ""
        bgSD = parcel.readString() ?: ""
    }

    /**
     * Returns only the standard-definition background, and bgHD is not consulted here.
     */
    fun getImage(): String {
        return bgSD
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeInt(action)
        parcel.writeParcelable(to, flags)
        parcel.writeString(bgHD)
        parcel.writeString(bgSD)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentDataModel> {
        override fun createFromParcel(parcel: Parcel): ContentDataModel {
            return ContentDataModel(parcel)
        }

        override fun newArray(size: Int): Array<ContentDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
