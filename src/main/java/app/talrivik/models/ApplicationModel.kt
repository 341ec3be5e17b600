/*
 * Holds an application's configuration as a set of sub-models, so that Gson can fill it from JSON,
 * data binding can observe it, and Android can pass it between components as a Parcelable. Each
 * property starts as a default instance, so a freshly built object never has null parts.
 * Parcelling goes through writeToParcel and the Parcel constructor, which must handle the eight
 * properties in the same order. CREATOR is the entry point Android uses to rebuild instances from
 * a Parcel.
 */
package app.talrivik.models

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import app.talrivik.models.application.AppAdminModel
import app.talrivik.models.application.AppAdsModel
import app.talrivik.models.application.AppAppleTVModel
import app.talrivik.models.application.AppAppleWatchModel
import app.talrivik.models.application.AppContactModel
import app.talrivik.models.application.AppContentModel
import app.talrivik.models.application.AppInformationModel
import app.talrivik.models.application.AppLaunchsModel
import com.google.gson.annotations.SerializedName

open class ApplicationModel() : BaseObservable(), Parcelable {

    var admin: AppAdminModel = AppAdminModel()

    /**
     * The SerializedName annotations bind the JSON keys "ads", "aptv", "apwatch" and "launchs" to
     * these differently named properties; the others use their own names as keys.
     */
    @SerializedName("ads")
    var advertising:AppAdsModel = AppAdsModel()

    @SerializedName("aptv")
    var appleTV: AppAppleTVModel = AppAppleTVModel()

    @SerializedName("apwatch")
    var appleWatch: AppAppleWatchModel = AppAppleWatchModel()

    var contacts: ArrayList<AppContactModel> = arrayListOf()

    var content: AppContentModel = AppContentModel()

    var info: AppInformationModel = AppInformationModel()

    @SerializedName("launchs")
    var launch: AppLaunchsModel = AppLaunchsModel()

    /**
     * Reads fields in exactly the order writeToParcel writes them, and any change to one order
     * must be mirrored in the other. When readParcelable returns null, a default instance is used
     * instead, so no property ends up null.
     */
    constructor(parcel: Parcel) : this() {
        admin = parcel.readParcelable(AppAdminModel::class.java.classLoader) ?: AppAdminModel()
        advertising = parcel.readParcelable(AppAdsModel::class.java.classLoader) ?: AppAdsModel()
        appleTV = parcel.readParcelable(AppAppleTVModel::class.java.classLoader) ?: AppAppleTVModel()
        appleWatch = parcel.readParcelable(AppAppleWatchModel::class.java.classLoader) ?: AppAppleWatchModel()
        val contacts = ArrayList<AppContactModel>()
        contacts.apply {
            // readList appends the parcelled elements into the empty list, loading each with
            // AppContactModel's class loader.
            parcel.readList(this, AppContactModel::class.java.classLoader)
        }

        this.contacts = contacts
        content = parcel.readParcelable(AppContentModel::class.java.classLoader) ?: AppContentModel()
        info = parcel.readParcelable(AppInformationModel::class.java.classLoader) ?: AppInformationModel()
        launch = parcel.readParcelable(AppLaunchsModel::class.java.classLoader) ?: AppLaunchsModel()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(admin, flags)
        parcel.writeParcelable(advertising, flags)
        parcel.writeParcelable(appleTV, flags)
        parcel.writeParcelable(appleWatch, flags)
        // Written as a plain list rather than a typed Parcelable list, which is why the reader
        // must supply the element class loader.
        parcel.writeList(contacts)
        parcel.writeParcelable(content, flags)
        parcel.writeParcelable(info, flags)
        parcel.writeParcelable(launch, flags)
    }

    /**
     * Zero means the parcelled content carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplicationModel> {
        override fun createFromParcel(parcel: Parcel): ApplicationModel {
            return ApplicationModel(parcel)
        }

        override fun newArray(size: Int): Array<ApplicationModel?> {
            // The array holds only nulls, which the Parcel machinery then fills.
            return arrayOfNulls(size)
        }
    }
}
