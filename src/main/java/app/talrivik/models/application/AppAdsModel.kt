/*
 * Bundles banner and interstitial ad settings into one observable, parcelable object. Both parts
 * are themselves Parcelable and are written banner first, then interstitial; the Parcel
 * constructor reads them back in that order and puts a default model in place of any null it
 * finds.
 */
package app.talrivik.models.application

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import app.talrivik.models.application.ads.AdsBannerModel
import app.talrivik.models.application.ads.AdsInterstitialModel

open class AppAdsModel : BaseObservable, Parcelable {
    var banner : AdsBannerModel = AdsBannerModel()
    var interstitial : AdsInterstitialModel = AdsInterstitialModel()

    constructor()
    constructor(parcel: Parcel) : this() {
        // The class loader of each nested type lets the parcel locate that type's CREATOR; a null
        // result is replaced by a default instance.
        banner = parcel.readParcelable(AdsBannerModel::class.java.classLoader) ?: AdsBannerModel()
        interstitial = parcel.readParcelable(AdsInterstitialModel::class.java.classLoader) ?: AdsInterstitialModel()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(banner, flags)
        parcel.writeParcelable(interstitial, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppAdsModel> {
        override fun createFromParcel(parcel: Parcel): AppAdsModel {
            return AppAdsModel(parcel)
        }

        override fun newArray(size: Int): Array<AppAdsModel?> {
            return arrayOfNulls(size)
        }
    }

}
