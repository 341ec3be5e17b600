/*
 * Holds the data part of a message payload: action and rich codes, an attachment, a media type, a
 * nested media model and an ActionModel target. Both nested objects are parcelled as Parcelables
 * and rebuilt with their own class loaders. bindRichImage reads rs to return the image or gif URL
 * that rich selects.
 */
package app.talrivik.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import app.talrivik.models.action.ActionModel
import app.talrivik.utils.AppConstants

import com.google.gson.annotations.SerializedName

open class MsgPayloadDataModel() : BaseObservable(), Parcelable {

    var action: Int = 0

    var rich: Int = 0

    var attachment: String = ""

    @SerializedName("media_type")
    var mediaType: String = ""

    var rs: MsgPayloadDataRsModel = MsgPayloadDataRsModel()

    var to: ActionModel = ActionModel()


    // Picks the image or gif URL matching the rich type; empty for other types
    val bindRichImage: String
        get() {
            // For example, if fromIndex maps rich to GIF, the result is rs.gif even when rs.image
            // is also set.
            return when (AppConstants.RichType.fromIndex(rich)) {
                AppConstants.RichType.IMAGE -> {
                    rs.image
                }
                AppConstants.RichType.GIF -> {
                    rs.gif
                }
                else -> ""
            }
        }


    constructor(parcel: Parcel) : this() {
        action = parcel.readInt()
        rich = parcel.readInt()
        attachment = parcel.readString() ?: ""
        mediaType = parcel.readString() ?: ""
        // A null nested entry falls back to a fresh default instance, so rs and to are never null
        // after unparcelling.
        rs = parcel.readParcelable(MsgPayloadDataRsModel::class.java.classLoader) ?: MsgPayloadDataRsModel()
        to = parcel.readParcelable(ActionModel::class.java.classLoader) ?: ActionModel()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(action)
        parcel.writeInt(rich)
        parcel.writeString(attachment)
        parcel.writeString(mediaType)
        parcel.writeParcelable(rs, flags)
        parcel.writeParcelable(to, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MsgPayloadDataModel> {
        override fun createFromParcel(parcel: Parcel): MsgPayloadDataModel {
            return MsgPayloadDataModel(parcel)
        }

        override fun newArray(size: Int): Array<MsgPayloadDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
