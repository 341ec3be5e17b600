/*
 * Base fragment for app screens that read an app-information model and a theme model from a nested
 * "bundle" argument. On each view creation it locks the activity to portrait and titles the
 * toolbar from that app information. Taps on items are sent by action type to navigation
 * destinations, a dialog fragment, the host activity's audio player or external intents. In
 * onStart it binds the Chrome custom tabs service when the installed Chrome major version is new
 * enough, and onStop unbinds it. The session made when the service connects is then used by
 * loadCustomTabForSite. Protected helpers also report OS, app version, locale and device values.
 */
package app.talrivik.ui.app._base

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation

import app.talrivik.R
import app.talrivik.models.action.ActionModel
import app.talrivik.models.application.AppInformationModel
import app.talrivik.models.application.content.ContentThemeModel
import app.talrivik.ui.app.AppActivity
import app.talrivik.ui.app.action.present.ActionPresentFragment
import app.talrivik.utils.AppConstants
import app.talrivik.utils.AppConstants.ActionType
import app.talrivik.utils.FunctionUtils
import app.talrivik.viewmodel.app._base.BaseAppViewModel

import com.melrolia.library.mvvmlibrary.ui.layout.BaseFragment

import java.util.Locale

abstract class BaseAppFragment<T : ViewDataBinding, V : BaseAppViewModel<*>> : BaseFragment<T, V>() {

    //private variable
    private val CHROME_TAB_PACKAGE_NAME = "com.android.chrome"
    /**
     * isCustomTab compares the major part of Chrome's versionName with this value; for example
     * "120.0.6099.43" gives 120, which passes.
     */
    private val CHROME_TARGET_VERSION = 45

    //Custom Tabs Service
    private var mClient: CustomTabsClient? = null
    /**
     * Stays null until the service connects; until then loadCustomTabForSite passes null to the
     * builder and builds its intent without a session.
     */
    private var mCustomTabsSession: CustomTabsSession? = null
    /**
     * Set in initCustomTab and cleared in onStop after unbinding, so each start makes a fresh
     * connection and a stop never unbinds the same connection twice.
     */
    private var mCustomTabsServiceConnection: CustomTabsServiceConnection? = null

    //url of the audio currently playing
    private var urlCurrentPlay = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs on every view creation, not once per fragment, so the orientation and toolbar title
        // are applied again after the view is recreated.
        initController()
        return view
    }

    override fun onStart() {
        super.onStart()

        //initial ChromeTab
        if (isCustomTab()) initCustomTab()
    }

    override fun onStop() {
        super.onStop()
        // Nothing is unbound when onStart skipped binding because isCustomTab returned false,
        // since the connection is then still null.
        mCustomTabsServiceConnection?.let { activity?.unbindService(it) }
        mCustomTabsServiceConnection = null
    }

    //init
    private fun initController() {
        activity?.run {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // The title comes from getAppInfo, so with missing arguments it is the name of a
            // default AppInformationModel.
            findViewById<Toolbar>(R.id.toolbar).title = getAppInfo().name
        }
    }

    //app information
    protected fun getAppInfo(): AppInformationModel {
        // Each run block returns from the function as soon as the parcelable is found; if the
        // arguments, the nested "bundle" or "bundle_info" is missing, control falls through to a
        // new default model, so callers never get null.
        arguments?.run {
            getBundle("bundle")?.run {
                getParcelable<AppInformationModel>("bundle_info")?.run {
                    return this
                }
            }
        }
        return AppInformationModel()
    }

    /**
     * Same lookup as getAppInfo, but for the "bundle_theme" parcelable, with a default
     * ContentThemeModel when any level is missing.
     */
    protected fun getAppTheme(): ContentThemeModel {
        arguments?.run {
            getBundle("bundle")?.run {
                getParcelable<ContentThemeModel>("bundle_theme")?.run {
                    return this
                }
            }
        }
        return ContentThemeModel()
    }

    //action in app
    protected fun clickItemInAction(action: ActionType, title: String, desc: String, image: String, to: ActionModel) {
        // Each ActionType maps to one handler; desc and image are used only by the audio branch.
        when (action) {
            ActionType.NONE -> actionToNone()
            ActionType.AUDIO -> actionToAudio(title, desc, image, to)
            ActionType.VIDEO -> actionToVideo(title, to)
            ActionType.YOUTUBE -> actionToYoutube(title, to)
            ActionType.PRESENT -> actionToPresent(title, to)
            ActionType.WEBSITE -> actionToWebSite(title, to)
            ActionType.PDF -> actionToPdf(title, to)
            ActionType.IMAGE -> actionToImage(title, to)
        }
    }

    private fun actionToNone() {
        //do nothing....
    }

    private fun actionToAudio(title: String, desc: String, image: String, to: ActionModel) {
        activity?.run {
            // When the host activity is not an AppActivity, an audio action does nothing.
            if (this is AppActivity) {
                // Toggle rule: tapping URL A while A is playing stops playback; tapping A while B
                // plays, or while nothing plays, records A and starts it.
                if (isAudioPlay() && to.audio == urlCurrentPlay) {
                    stopAudioPlayer()
                } else {
                    urlCurrentPlay = to.audio
                    setupAudioPlayer(to.audio, title, desc, image, true, true, true)
                }
            }
        }
    }

    private fun actionToVideo(title: String, to: ActionModel) {
        activity?.run activity@{
            // Playing audio is stopped before video navigation, so the two are not heard together.
            if (this is AppActivity && this.isAudioPlay()) {
                stopAudioPlayer()
            }
            Bundle().run {
                putString("bundle_action_title", title)
                putString("bundle_action_to", to.video)
                // The destination reads its title and source from these two keys, so their names
                // must match on both sides.
                Navigation.findNavController(this@activity, R.id.fragment_navigation_host).navigate(R.id.actionVideoFragment, this, AppConstants.optionAnimSlide)
            }
        }
    }

    private fun actionToYoutube(title: String, to: ActionModel) {
        // Unlike getAppInfo, there is no default here; without "bundle_info" in the arguments the
        // YouTube screen is not opened at all.
        arguments?.run {
            getBundle("bundle")?.run {
                getParcelable<AppInformationModel>("bundle_info")?.run info@{
                    activity?.run activity@{
                        Bundle().run {
                            putString("bundle_action_title", title)
                            putParcelableArrayList("bundle_action_to", to.youtubes)
                            // Passes the app information's color model to the YouTube destination
                            // under its own key.
                            putParcelable("bundle_info_color", this@info.color)

                            Navigation.findNavController(this@activity, R.id.fragment_navigation_host).navigate(R.id.actionYoutubeFragment, this, AppConstants.optionAnimSlide)
                        }
                    }
                }
            }
        }
    }

    private fun actionToPresent(title: String, to: ActionModel) {
        arguments?.run {
            getBundle("bundle")?.run {
                getParcelable<AppInformationModel>("bundle_info")?.run info@{
                    activity?.run {
                        // Presentations open as a dialog fragment through the activity's fragment
                        // manager rather than the navigation graph, and they receive the whole app
                        // information model.
                        ActionPresentFragment.newInstance(Bundle().apply {
                            putString("bundle_action_title", title)
                            putParcelableArrayList("bundle_action_to", to.presents)
                            putParcelable("bundle_info", this@info)
                        }).apply {
                            show(this@run.supportFragmentManager, this.tag)
                        }
                    }
                }
            }
        }
    }

    private fun actionToWebSite(title: String, to: ActionModel) {
        activity?.run activity@{
            // Uses a Chrome custom tab when the installed Chrome qualifies; otherwise the site
            // opens in the in-app website destination.
            if (isCustomTab()) {
                loadCustomTabForSite(to.web)
            } else {
                Bundle().run {
                    putString("bundle_action_title", title)
                    putString("bundle_action_to", to.web)
                    Navigation.findNavController(this@activity, R.id.fragment_navigation_host).navigate(R.id.actionWebsiteFragment, this, AppConstants.optionAnimSlide)
                }
            }
        }
    }

    private fun actionToPdf(title: String, to: ActionModel) {
        activity?.run activity@{
            Bundle().run {
                putString("bundle_action_title", title)
                putString("bundle_action_file_path", title)
                putString("bundle_action_to", to.pdf)
                Navigation.findNavController(this@activity, R.id.fragment_navigation_host).navigate(R.id.actionPdfFragment, this, AppConstants.optionAnimSlide)
            }
        }
    }

    private fun actionToImage(title: String, to: ActionModel) {
        activity?.run activity@{
            Bundle().run {
                putString("bundle_action_title", title)
                putString("bundle_action_to", to.image)
                Navigation.findNavController(this@activity, R.id.fragment_navigation_host).navigate(R.id.actionImageFragment, this, AppConstants.optionAnimSlide)
            }
        }
    }

    //view item in app
    protected fun viewItemInApp(key: String, name: String) {

    }

    //click item in app
    protected fun clickItemInApp(key: String, name: String) {

    }

    //goto website
    protected fun gotoWebSite(url: String, title: String) {
        activity?.run activity@{
            // An empty URL is ignored rather than opening a blank page.
            if (url.isNotEmpty()) {
                if (isCustomTab()) {
                    loadCustomTabForSite(url)
                } else {
                    Bundle().run {
                        putString("bundle_action_title", title)
                        putString("bundle_action_to", url)
                        Navigation.findNavController(this@activity, R.id.fragment_navigation_host).navigate(R.id.actionWebsiteFragment, this, AppConstants.optionAnimSlide)
                    }
                }
            }
        }
    }

    protected fun gotoEmail(email: String, subject: String = "", body: String = "") {
        activity?.run activity@{
            if (email.isNotEmpty()) {
                Intent(Intent.ACTION_SEND).run {
                    // The message/rfc822 type makes the send intent target email apps.
                    type = "message/rfc822"
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                    // Subject and body extras are added only when they are non-empty, so the email
                    // app shows no blank prefilled fields.
                    if (subject.isNotEmpty()) {
                        putExtra(Intent.EXTRA_SUBJECT, subject)
                    }
                    if (body.isNotEmpty()) {
                        putExtra(Intent.EXTRA_TEXT, body)
                    }
                    try {
                        this@activity.startActivity(this)
                    } catch (ex: ActivityNotFoundException) {
                        Toast.makeText(this@activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    protected fun gotoPhone(phone: String) {
        activity?.run activity@{
            if (phone.isNotEmpty()) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call; Uri.fromParts encodes the number as a tel URI.
                Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)).run {
                    this@activity.startActivity(this)
                }
            }
        }
    }

    protected fun gotoFacebook(url: String, id: String = "") {
        activity?.run activity@{
            FunctionUtils.getFacebookPageURL(this, url, id).run pageUrl@{
                // A result equal to the input URL sends the page through gotoWebSite; any other
                // result is opened directly with ACTION_VIEW.
                if (this == url) {
                    gotoWebSite(url, "Facebook")
                } else {
                    Intent(Intent.ACTION_VIEW).run {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = Uri.parse(this@pageUrl)
                        this@activity.startActivity(this)
                    }
                }
            }
        }
    }

    protected fun gotoTwitter(url: String) {
        activity?.run activity@{
            FunctionUtils.getTwitterPageURL(this, url).run pageUrl@{
                // Same rule as gotoFacebook: an unchanged URL falls back to the website path, and
                // a changed one opens with ACTION_VIEW.
                if (this == url) {
                    gotoWebSite(url, "Twitter")
                } else {
                    Intent(Intent.ACTION_VIEW).run {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = Uri.parse(this@pageUrl)
                        this@activity.startActivity(this)
                    }
                }
            }
        }
    }

    protected fun gotoYoutube(url: String) {
        activity?.run activity@{
            // When FunctionUtils.isYouTube returns false, the link falls back to gotoWebSite;
            // otherwise the URL is opened with ACTION_VIEW.
            if (!FunctionUtils.isYouTube(this)) {
                gotoWebSite(url, "YouTube")
            } else {
                Intent(Intent.ACTION_VIEW).run {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.parse(url)
                    this@activity.startActivity(this)
                }
            }
        }
    }

    protected fun gotoInstagram(url: String) {
        activity?.run activity@{
            // Same fallback as gotoYoutube, decided by FunctionUtils.isInstagram.
            if (!FunctionUtils.isInstagram(this)) {
                gotoWebSite(url, "Instagram")
            } else {
                Intent(Intent.ACTION_VIEW).run {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.parse(url)
                    this@activity.startActivity(this)
                }
            }
        }
    }

    protected fun gotoLine(url: String) {
        // Line links always take the website path, which is a custom tab or the in-app website
        // screen.
        gotoWebSite(url, "Line")
    }

    //get os
    protected fun getOsSystem(): String {
        return "android"
    }

    protected fun getOsVersionRelease(): String {
        return Build.VERSION.RELEASE
    }

    protected fun getOsVersionSDK(): Int {
        return Build.VERSION.SDK_INT
    }

    //app
    protected fun getAppName(): String {
        return getString(R.string.app_name)
    }

    protected fun getAppVersionName(): String {
        activity?.run {
            // Reads this app's own package info, so the lookup is for a package that is installed.
            return packageManager.getPackageInfo(packageName, 0).versionName
        }
        return ""
    }

    protected fun getAppVersionCode(): Int {
        activity?.run {
            packageManager?.getPackageInfo(packageName, 0)?.run {
                // From API 28 the long version code is narrowed to Int; older releases use
                // versionCode. For example, a long code of 42 returns 42.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    longVersionCode.toInt()
                } else {
                    versionCode
                }
            }
        }
        // Returns 0 when the fragment has no activity or the package info is null.
        return 0
    }

    //language
    protected fun getLocaleLanguage(): String {
        Locale.getDefault().run {
            return this.language
        }
    }

    protected fun getLocaleDisplay(): String {
        Locale.getDefault().run {
            return this.displayLanguage
        }
    }

    protected fun getLocaleRegional(): String {
        Locale.getDefault().run {
            // Falls back to "TH" when the default locale has no region; for example Locale("en")
            // has an empty country.
            if (this.country == null || this.country.isEmpty()) {
                return "TH"
            } else {
                return this.country
            }
        }
    }

    //device
    protected fun getDeviceModel(): String {
        return Build.MODEL
    }

    protected fun getDeviceManufacturer(): String {
        return Build.MANUFACTURER
    }

    protected fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val modelLower = model.toLowerCase()
        val manufacturerLower = manufacturer.toLowerCase()
        // The comparison ignores case, so the manufacturer is not repeated: manufacturer "acme"
        // with model "Acme X1" gives "Acme X1", and with model "x1" gives "Acme x1".
        if (modelLower.startsWith(manufacturerLower)) {
            return capitalize(model)
        } else {
            return "${capitalize(manufacturer)} $model"
        }
    }

    private fun capitalize(s: String?): String {
        if (s == null || s.isEmpty()) {
            return ""
        }
        val first = s[0]
        // Only the first character can change, and a string that already starts with a capital is
        // returned as it is.
        if (Character.isUpperCase(first)) {
            return s
        } else {
            return "${Character.toUpperCase(first)}${s.substring(1)}"
        }
    }

    //chrome tab
    private fun isCustomTab(): Boolean {
        context?.run {
            try {
                // When Chrome is not installed, getPackageInfo throws; the catch below turns that
                // into false. A major part that is not numeric fails the same way through toInt.
                var chromePackageVersion = packageManager.getPackageInfo(CHROME_TAB_PACKAGE_NAME, 0).versionName
                // Keeps the text before the first dot, for example "45.0.2454.94" becomes "45".
                if (chromePackageVersion.contains(".")) {
                    chromePackageVersion = chromePackageVersion.substring(0, chromePackageVersion.indexOf('.'))
                }
                return chromePackageVersion.toInt() >= CHROME_TARGET_VERSION
            } catch (e: Exception) {
            }
        }
        // Also returned when the fragment has no context.
        return false
    }

    private fun initCustomTab() {
        mCustomTabsServiceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(componentName: ComponentName, customTabsClient: CustomTabsClient) {
                mClient = customTabsClient
                // warmup is asked for before creating the session; newSession(null) registers no
                // navigation callback.
                mClient?.warmup(0L)
                mCustomTabsSession = mClient?.newSession(null)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // Only the client is cleared on disconnect; the old session stays in
                // mCustomTabsSession until the next connection replaces it.
                mClient = null
            }
        }
        // The connection object is stored before binding, so onStop can unbind it even if the
        // callback never arrives.
        CustomTabsClient.bindCustomTabsService(activity, CHROME_TAB_PACKAGE_NAME, mCustomTabsServiceConnection)
    }

    private fun loadCustomTabForSite(url: String) {
        context?.run {
            // Precondition: getAppInfo().color.status must be a color string that Color.parseColor
            // accepts, such as "#RRGGBB", or building the intent throws.
            CustomTabsIntent.Builder(mCustomTabsSession)
                    .setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left)
                    .setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right)
                    .setToolbarColor(Color.parseColor(getAppInfo().color.status))
                    .setShowTitle(true)
                    .setCloseButtonIcon(BitmapFactory.decodeResource(this.resources, R.drawable.ic_arrow_back_24dp))
                    .build().run {
                        // The URL first passes through FunctionUtils.addHttp, and the tab is
                        // launched on the fragment's activity.
                        this.launchUrl(activity, Uri.parse(FunctionUtils.addHttp(url)))
                        // Sets the shared flag AppConstants.IS_ACTION_CHROME_WEB_VIEW after
                        // launching, so other code can see that a custom tab was opened.
                        AppConstants.IS_ACTION_CHROME_WEB_VIEW = true
                    }
        }
    }
}
