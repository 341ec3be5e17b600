/*
 * Carries an app's administrative record: creation and expiry timestamps, package name, extension
 * settings and version data, observable and passed between components as a Parcel. SerializedName
 * maps the Gson keys create_date, expire_date and package onto these fields. Nested values go out
 * with writeParcelable and come back in the same order through the Parcel constructor.
 */
package app.talrivik.models.application

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import app.talrivik.models.application.admin.AdminExtensionsModel
import app.talrivik.models.application.admin.AdminVersionModel

import com.google.firebase.Timestamp
import com.google.gson.annotations.SerializedName

open class AppAdminModel : BaseObservable, Parcelable{
    /**
     * Timestamp(0, 0) is zero seconds and zero nanoseconds, the value kept when no date is set and
     * used again when the parcel yields null.
     */
    @SerializedName("create_date")
    var create: Timestamp = Timestamp(0,0)
    @SerializedName("expire_date")
    var expire: Timestamp = Timestamp(0,0)
    /**
     * Gson reads and writes this property under the key package.
     */
    @SerializedName("package")
    var packageApp: String = ""
    var extensions: AdminExtensionsModel = AdminExtensionsModel()
    var version: AdminVersionModel = AdminVersionModel()

    constructor()
    constructor(parcel: Parcel) : this() {
        // Each readParcelable falls back to a fresh default when the parcel holds null, so no
        // field ends up null after unparceling.
        create = parcel.readParcelable(Timestamp::class.java.classLoader) ?: Timestamp(0,0)
        expire = parcel.readParcelable(Timestamp::class.java.classLoader) ?: Timestamp(0,0)
        packageApp = parcel.readString() ?: ""
        extensions = parcel.readParcelable(AdminExtensionsModel::class.java.classLoader) ?: AdminExtensionsModel()
        version = parcel.readParcelable(AdminVersionModel::class.java.classLoader) ?: AdminVersionModel()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(create, flags)
        parcel.writeParcelable(expire, flags)
        parcel.writeString(packageApp)
        parcel.writeParcelable(extensions, flags)
        parcel.writeParcelable(version, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppAdminModel> {
        override fun createFromParcel(parcel: Parcel): AppAdminModel {
            return AppAdminModel(parcel)
        }

        override fun newArray(size: Int): Array<AppAdminModel?> {
            return arrayOfNulls(size)
        }
    }

}
