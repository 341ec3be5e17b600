/*
 * Base activity that gives its subclasses shared ways to open websites, mail, the dialer, social
 * apps and the store, and to read app, OS, locale and device details. Links open in a Chrome
 * Custom Tab when the installed Chrome has a major version of 45 or higher. Otherwise they open in
 * the in-app website fragment through the navigation host. The Custom Tabs service is bound in
 * onStart and unbound in onStop, and its connection callback fills the client and session fields
 * that loadCustomTabForSite reads later. App info and theme come from an ApplicationModel
 * parcelable stored in the launch intent under "bundle_app".
 */
package app.talrivik.ui.app._base

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation

import app.talrivik.R
import app.talrivik.models.ApplicationModel
import app.talrivik.models.application.AppInformationModel
import app.talrivik.models.application.content.ContentThemeModel
import app.talrivik.utils.AppConstants
import app.talrivik.utils.FunctionUtils
import app.talrivik.viewmodel.app._base.BaseAppViewModel

import com.melrolia.library.mvvmlibrary.listener.interfaces.FragmentListener
import com.melrolia.library.mvvmlibrary.ui.layout.BaseActivity

import java.util.Locale

abstract class BaseAppActivity<T: ViewDataBinding, V: BaseAppViewModel<*>>: BaseActivity<T, V>(),
    FragmentListener {

    /**
     * Set in initCustomTab and nulled in onStop, so a non-null value means there is a bind still
     * to undo.
     */
    private var mCustomTabsServiceConnection: CustomTabsServiceConnection? = null
    /**
     * Filled by the connection callback and cleared on disconnect; it is used only to warm up
     * Chrome and to open the session.
     */
    private var mClient: CustomTabsClient? = null
    /**
     * Session passed to every Custom Tab launch; it stays null until the service connects, and the
     * tab then opens without one.
     */
    private var mCustomTabsSession: CustomTabsSession? = null
    private val CHROME_TAB_PACKAGE_NAME = "com.android.chrome"
    /**
     * Lowest major Chrome version for which Custom Tabs are used, compared against the part of
     * versionName before the first dot.
     */
    private val CHROME_TARGET_VERSION = 45

    override fun onStart() {
        super.onStart()
        // The Chrome check runs on every start, so installing or updating Chrome takes effect the
        // next time the activity becomes visible.
        if (isCustomTab()) {
            initCustomTab()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the bind in onStart; nulling the field means a later stop with no new bind
        // does not unbind again.
        mCustomTabsServiceConnection?.let { unbindService(it) }
        mCustomTabsServiceConnection = null
    }

    /** App */

    protected fun getAppInfo() : AppInformationModel {
        // Missing extras or a missing "bundle_app" parcelable both yield a default
        // AppInformationModel rather than null.
        val bundle = intent.extras
        bundle?.let {
            val bundleApp : ApplicationModel? = it.getParcelable("bundle_app")
            return bundleApp?.info ?: AppInformationModel()
        }
        return AppInformationModel()
    }

    /**
     * Looks the current theme up in content.themes by content.theme; without a bundled app a
     * default ContentThemeModel is returned.
     */
    protected fun getAppTheme() : ContentThemeModel {
        val bundle = intent.extras
        bundle?.let {
            val bundleApp : ApplicationModel? = it.getParcelable("bundle_app")
            bundleApp?.let { app ->
                return app.content.themes[app.content.theme]
            }
        }
        return ContentThemeModel()
    }

    /** Action */

    protected fun gotoWebSite(url: String, title: String) {
        // An empty URL does nothing; the fallback fragment receives the title and URL under
        // "bundle_action_title" and "bundle_action_to".
        if (url.isNotEmpty()) {
            if (isCustomTab()) {
                loadCustomTabForSite(url)
            } else {
                val bundle = Bundle()
                bundle.putString("bundle_action_title", title)
                bundle.putString("bundle_action_to", url)
                // Needs the activity layout to host a navigation fragment with id
                // fragment_navigation_host, or findNavController throws.
                val navController = Navigation.findNavController(this, R.id.fragment_navigation_host)
                navController.navigate(R.id.actionWebsiteFragment, bundle, AppConstants.optionAnimSlide)
            }
        }
    }

    protected fun gotoEmail(email: String, subject: String = "", body: String = "") {
        if (email.isNotEmpty()) {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "message/rfc822"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            // Subject and body extras are added only when non-empty.
            if (subject.isNotEmpty()) {
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            if (body.isNotEmpty()) {
                emailIntent.putExtra(Intent.EXTRA_TEXT, body)
            }
            // If no activity can handle the send, a short toast is shown instead of an exception
            // escaping.
            try {
                startActivity(emailIntent)
            } catch (activityNotFoundException: ActivityNotFoundException) {
                Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    protected fun gotoPhone(phone: String) {
        if (phone.isNotEmpty()) {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
            startActivity(intent)
        }
    }

    protected fun gotoFacebook(url: String, id: String = "") {
        val uri = FunctionUtils.getFacebookPageURL(this, url, id)
        // If the helper hands back the same URL, the page opens as a website titled "Facebook";
        // any other result is launched as an ACTION_VIEW intent in a new task.
        if (uri == url) {
            gotoWebSite(url, "Facebook")
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(uri)
            startActivity(intent)
        }
    }

    protected fun gotoTwitter(url: String) {
        val uri = FunctionUtils.getTwitterPageURL(this, url)
        // Same split as gotoFacebook: an unchanged URL goes to the website flow, and anything else
        // goes to an ACTION_VIEW intent.
        if (uri == url) {
            gotoWebSite(url, "Twitter")
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(uri)
            startActivity(intent)
        }
    }

    protected fun gotoYoutube(url: String) {
        // If FunctionUtils.isYouTube returns true, the URL opens in the website flow; otherwise it
        // goes straight to an ACTION_VIEW intent.
        if (FunctionUtils.isYouTube(this)) {
            gotoWebSite(url, "YouTube")
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    protected fun gotoInstagram(url: String) {
        // Same branching as gotoYoutube, driven by FunctionUtils.isInstagram.
        if (FunctionUtils.isInstagram(this)) {
            gotoWebSite(url, "Instagram")
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    protected fun gotoGooglePlayMarket(pgName: String) {
        // Uses the market: scheme with the package name as the id; a device with no handler gets a
        // long toast.
        val uri = Uri.parse("market://details?id=$pgName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch(e: ActivityNotFoundException) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show()
        }
    }

    protected fun gotoLine(url: String) {
        gotoWebSite(url,"Line")
    }

    /** Chrome Custom Tabs */

    private fun isCustomTab(): Boolean {
        // Reads Chrome's versionName and keeps the digits before the first dot, so "120.0.6099.43"
        // gives 120, which passes the check against 45. A missing Chrome package or a non-numeric
        // major part throws and yields false, as does a null baseContext.
        baseContext?.let {
            try {
                var packageInfo = it.packageManager.getPackageInfo(CHROME_TAB_PACKAGE_NAME, 0)
                var version = packageInfo.versionName
                if (version.contains(".")) {
                    version = version.substring(0, version.indexOf('.'))
                }
                if (Integer.valueOf(version) >= CHROME_TARGET_VERSION) {
                    return true
                }
            } catch (e: Exception) {
                return false
            }
        }
        return false
    }

    private fun initCustomTab() {
        // Once connected, the client warms up Chrome and opens a session with no callback; a
        // disconnect clears only the client, so an earlier session object stays in its field.
        mCustomTabsServiceConnection = object : CustomTabsServiceConnection(){
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                mClient = client
                mClient?.warmup(0L)
                mCustomTabsSession = mClient?.newSession(null)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                mClient = null
            }
        }

        // Binding is asynchronous, so a link opened right after onStart may launch before
        // mCustomTabsSession is set.
        CustomTabsClient.bindCustomTabsService(this, CHROME_TAB_PACKAGE_NAME, mCustomTabsServiceConnection)
    }

    private fun loadCustomTabForSite(url: String) {
        // The toolbar colour comes from the bundled app's status colour string, which
        // Color.parseColor must accept or it throws; addHttp is applied to the URL before it is
        // parsed.
        val builder = CustomTabsIntent.Builder(mCustomTabsSession)
        val customTabsIntent = builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left)
            .setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right)
            .setToolbarColor(Color.parseColor(getAppInfo().color.status))
            .setShowTitle(true)
            .setCloseButtonIcon(BitmapFactory.decodeResource(this.resources, R.drawable.ic_arrow_back_24dp))
            .build()

        customTabsIntent.launchUrl(this, Uri.parse(FunctionUtils.addHttp(url)))
    }

    /** Devices */

    protected fun getAppName(): String {
        return resources.getString(R.string.app_name)
    }

    protected fun getAppVersionName(): String {
        return packageManager.getPackageInfo(packageName,0).versionName
    }

    protected fun getAppVersionCode(): Int {
        val packageInfo : PackageInfo = packageManager.getPackageInfo(packageName,0)
        // From API 28 the long version code is narrowed to Int, which keeps only its low 32 bits;
        // earlier versions read the older int field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            packageInfo.longVersionCode.toInt()
        else
            packageInfo.versionCode
    }

    protected fun getOsVersionRelease(): String {
        return Build.VERSION.RELEASE
    }

    protected fun getOsVersionSDK(): Int {
        return Build.VERSION.SDK_INT
    }

    protected fun getOsSystem(): String {
        return "android"
    }

    protected fun getLocaleLanguage(): String {
        return Locale.getDefault().language
    }

    protected fun getLocaleDisplay(): String {
        return Locale.getDefault().displayLanguage
    }

    protected fun getLocaleRegional(): String {
        // An empty country code falls back to "TH".
        return Locale.getDefault().country.let {
            if (it == "") "TH"
            else it
        }
    }

    protected fun getDeviceModel(): String {
        return Build.MODEL
    }

    protected fun getDeviceManufacturer(): String {
        return Build.MANUFACTURER
    }

    protected fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the maker when the model already starts with it, ignoring case:
        // "samsung" with "SM-G960F" gives "Samsung SM-G960F", while "motorola" with "motorola one"
        // gives "Motorola one".
        return if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    private fun capitalize(s: String?): String {
        // Null or empty input gives an empty string; only the first character is upper-cased and
        // the rest is kept as it is.
        if (s == null || s.isEmpty()) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) s else Character.toUpperCase(first).toString() + s.substring(1)
    }

}
