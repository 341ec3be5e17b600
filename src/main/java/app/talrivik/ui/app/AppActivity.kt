/*
 * Hosts one project's screens. onCreate subscribes to the project's messaging topic and styles the
 * toolbar and drawer from getAppInfo. On a fresh start it also logs the open and shows the theme
 * fragment that app.content.theme selects. Drawer picks and the first start both go through
 * showFragment, which first pops the nav stack to its start destination. Audio state is shared by
 * audioUrl, connection and audioServiceBinder: setupAudioPlayer binds AudioPlayerService, and
 * stopAudioPlayer, also run from onDestroy, unbinds only while audioUrl is set.
 */
package app.talrivik.ui.app

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.widget.CompoundButton

import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import app.talrivik.BR
import app.talrivik.R
import app.talrivik.data.AnalyticRepository
import app.talrivik.databinding.ActivityAppBinding
import app.talrivik.databinding.SlideNavMenuHeaderBinding
import app.talrivik.media.AudioPlayerService
import app.talrivik.models.ApplicationModel
import app.talrivik.models.MediaDescriptionModel
import app.talrivik.ui.app._base.BaseAppActivity
import app.talrivik.ui.app.about.AboutFragment
import app.talrivik.ui.app.theme0.AppTheme0Fragment
import app.talrivik.ui.app.theme1.AppTheme1Fragment
import app.talrivik.ui.app.theme2.AppTheme2Fragment
import app.talrivik.ui.app.theme3.AppTheme3Fragment
import app.talrivik.ui.app.theme4.AppTheme4Fragment
import app.talrivik.ui.app.theme5.AppTheme5Fragment
import app.talrivik.utils.AppConstants
import app.talrivik.viewmodel.app.AppViewModel
import app.talrivik.viewmodel.app.AppViewModelFactory

import com.google.firebase.messaging.FirebaseMessaging
import com.melrolia.library.fontawesomepro.FontAwesomeProDrawable

/**
 * Shows the project of the "bundle_app" extra: the toolbar, the drawer (theme, About)
 * and the nav host, whose start destination holds the theme or About fragment.
 */
class AppActivity : BaseAppActivity<ActivityAppBinding, AppViewModel>(), AppNavigator {

    // binder of the bound AudioPlayerService, set by the connection
    var audioServiceBinder: IBinder? = null

    // the audio player stops when its media ends
    var hidePlayerWhenStop = false
        /**
         * Only setupAudioPlayer can change this flag.
         */
        private set

    /**
     * The same instance must be passed to both bindService and unbindService, so it is created
     * once per activity.
     */
    private val connection = AudioPlayerServiceConnection(this)
    /**
     * Created lazily on first use. BaseActivity.onCreate reaches it through getViewModel, when
     * applicationContext is already set.
     */
    private val mViewModel by lazy {
        ViewModelProviders.of(this, AppViewModelFactory(AnalyticRepository.newInstance(applicationContext)))
            .get(AppViewModel::class.java)
    }
    /**
     * A missing extra gives a default ApplicationModel, so app is never null.
     */
    private val app by lazy { intent.getParcelableExtra<ApplicationModel>("bundle_app") ?: ApplicationModel() }
    /**
     * Looked up on each access; the cast throws if that container does not hold a NavHostFragment.
     */
    private val navHost get() = supportFragmentManager.findFragmentById(R.id.fragment_navigation_host) as NavHostFragment
    /**
     * When statusText is true, the toolbar title and the music icon are white; otherwise they are
     * black.
     */
    private val textColor get() = if (getAppInfo().color.statusText) Color.WHITE else Color.BLACK
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Empty means no service is bound by this activity; stopAudioPlayer relies on this.
     */
    private var audioUrl = ""
    /**
     * Nothing in this class resets it, so asking again for the last video url does nothing.
     */
    private var videoUrl = ""

    /**
     * The layout variable id under which BaseActivity stores the view model.
     */
    override fun getBinding(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.activity_app

    override fun getViewModel(): AppViewModel = mViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initController()
        initNavigationDrawer()
        // On recreation the fragment manager restores the shown fragment, so the analytics event
        // and the fragment are added only on a fresh start.
        if (savedInstanceState == null) {
            getViewModel().onAnalyticOpenApplication()
            showFragment(themeFragment())
        }
    }

    override fun onDestroy() {
        // Releases the service binding while the activity and its binding still exist.
        stopAudioPlayer()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to super when NavigationUI neither pops nor opens the drawer.
        return NavigationUI.navigateUp(navHost.navController, appBarConfiguration) || super.onSupportNavigateUp()
    }

    private fun initController() {
        // The subscription completes asynchronously, and TopicSubscribeListener receives the
        // result.
        FirebaseMessaging.getInstance().subscribeToTopic(AppConstants.PROJECT_ID)
            .addOnCompleteListener(TopicSubscribeListener)
    }

    private fun initNavigationDrawer() {
        val info = getAppInfo()
        setSupportActionBar(dataBinding.toolbar)
        // The graph's start destination is top-level, so there the up button opens the drawer
        // layout.
        appBarConfiguration = AppBarConfiguration.Builder(navHost.navController.graph)
            .setOpenableLayout(dataBinding.drawerLayout)
            .setFallbackOnNavigateUpListener(
                NavigateUpListener(
                    NoFallbackNavigateUp
                )
            )
            .build()
        // Requires the support action bar that was set just above.
        NavigationUI.setupActionBarWithNavController(this, navHost.navController, appBarConfiguration)

        title = info.name
        dataBinding.toolbar.setTitleTextColor(textColor)
        // Color.parseColor throws IllegalArgumentException on a malformed color string.
        dataBinding.toolbar.setBackgroundColor(Color.parseColor(info.color.status))
        SlideNavMenuHeaderBinding.bind(dataBinding.navView.getHeaderView(0)).title.text = info.name
        dataBinding.navView.menu.findItem(R.id.nav_theme).title = info.name
        renderMenuIcons()
        // Every item except About, including the switch rows, shows the theme fragment; returning
        // true marks the item selected.
        dataBinding.navView.setNavigationItemSelectedListener { item ->
            showFragment(if (item.itemId == R.id.nav_about) AboutFragment.newInstance(fragmentBundle()) else themeFragment())
            dataBinding.drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
    }

    private fun renderMenuIcons() {
        dataBinding.navView.menu.findItem(R.id.nav_theme).icon =
            FontAwesomeProDrawable(this, R.string.fa_compass, FontAwesomeProDrawable.FontAwesomeType.REGULAR)
        dataBinding.navView.menu.findItem(R.id.nav_about).icon =
            FontAwesomeProDrawable(this, R.string.fa_comment_alt, FontAwesomeProDrawable.FontAwesomeType.REGULAR)
        (dataBinding.navView.menu.findItem(R.id.nav_notification).actionView as CompoundButton)
            .setOnCheckedChangeListener(NotificationSwitchListener)
        (dataBinding.navView.menu.findItem(R.id.nav_playback).actionView as CompoundButton)
            .setOnCheckedChangeListener(PlaybackSwitchListener)
    }

    /** Theme fragment named by content.theme */
    private fun themeFragment(): Fragment {
        val bundle = fragmentBundle()
        // Example: theme 3 gives AppTheme3Fragment; 0, negative values or 7 give
        // AppTheme0Fragment.
        return when (app.content.theme) {
            1 -> AppTheme1Fragment.newInstance(bundle)
            2 -> AppTheme2Fragment.newInstance(bundle)
            3 -> AppTheme3Fragment.newInstance(bundle)
            4 -> AppTheme4Fragment.newInstance(bundle)
            5 -> AppTheme5Fragment.newInstance(bundle)
            else -> AppTheme0Fragment.newInstance(bundle)
        }
    }

    /**
     * Every fragment shown here receives the same three entries.
     */
    private fun fragmentBundle() = Bundle().apply {
        putParcelable("bundle_info", getAppInfo())
        putParcelable("bundle_theme", getAppTheme())
        putParcelable("bundle_app", app)
    }

    /** Back to the start destination, whose place the fragment takes in the nav host */
    private fun showFragment(fragment: Fragment) {
        // Non-inclusive pop, so pushed destinations such as the video action are removed but the
        // start destination stays. The replace below commits asynchronously.
        navHost.navController.popBackStack(navHost.navController.graph.startDestination, false)
        navHost.childFragmentManager.beginTransaction()
            .replace(R.id.fragment_navigation_host, fragment)
            .commit()
    }

    /** Plays the audio through AudioPlayerService; the same url already playing goes on */
    fun setupAudioPlayer(url: String, title: String, desc: String, image: String,
                         isPlay: Boolean, isTube: Boolean, hidePlayerWhenStop: Boolean = false) {
        // Example: the same url with a binder present returns early; the same url while
        // audioServiceBinder is still null binds again.
        if (url.isEmpty() || (isAudioPlay() && url == audioUrl)) return
        // Unbinds any earlier service and clears the binder and toolbar icon before the new bind.
        stopAudioPlayer()
        this.hidePlayerWhenStop = hidePlayerWhenStop
        audioUrl = url
        // The url fills both of the first two fields.
        val media = MediaDescriptionModel(url, url, title, desc, image, R.drawable.ic_app)
        // BIND_AUTO_CREATE creates the service if it is not running and keeps it while bound.
        bindService(Intent(this, AudioPlayerService::class.java).putExtra("bundle_media_player_detail", media),
            connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * True from the moment the binder is set until stopAudioPlayer clears it.
     */
    fun isAudioPlay(): Boolean = audioServiceBinder != null

    fun stopAudioPlayer() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, so it
        // is called only after setupAudioPlayer recorded a url.
        if (audioUrl.isNotEmpty()) {
            audioUrl = ""
            unbindService(connection)
        }
        audioServiceBinder = null
        stopMediaPlayerIcon()
    }

    fun startMediaPlayerIcon() {
        // The icon is tinted with textColor so it matches the toolbar title.
        dataBinding.toolbar.logo = FontAwesomeProDrawable(this, R.string.fa_music, FontAwesomeProDrawable.FontAwesomeType.REGULAR).apply {
            textSize = 20F
            setTextColor(textColor)
        }
    }

    fun stopMediaPlayerIcon() {
        dataBinding.toolbar.logo = null
    }

    /** Opens the video once in the video action */
    fun setupVideoPlayer(url: String, title: String, desc: String, image: String, isPlay: Boolean, isTube: Boolean) {
        // Remembering the url means a repeated call for the same video does not push it twice.
        if (url.isEmpty() || url == videoUrl) return
        videoUrl = url
        // The title and url travel as arguments of the video action, with the slide animations.
        navHost.navController.navigate(R.id.actionVideoFragment, Bundle().apply {
            putString("bundle_action_title", title)
            putString("bundle_action_to", url)
        }, AppConstants.optionAnimSlide)
    }

    fun expandedToolbar(expanded: Boolean, animate: Boolean) {
        // Expands or collapses the app bar, animated when animate is true.
        dataBinding.appBar.setExpanded(expanded, animate)
    }
}
