/*
 * Plays a media URL taken from the fragment arguments with ExoPlayer, and switches the window
 * between immersive fullscreen in landscape and normal system bars in portrait. On API levels
 * above 23 the player is built in onStart and released in onStop. On 23 and below it is built in
 * onResume and released in onPause. Each release stores the position, window index and
 * play-when-ready flag in fields, and the next initializePlayer seeks back to them.
 * buildMediaSource picks a progressive, HLS or DASH source from the URL's last path segment.
 * setConfigurationChanged runs on start and on each configuration change to hide or show the bars,
 * set the video's bottom margin and update the host toolbar.
 */
package app.talrivik.ui.app.action

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProviders

import app.talrivik.BR
import app.talrivik.R
import app.talrivik.databinding.FragmentActionVideoBinding
import app.talrivik.ui.app.AppActivity
import app.talrivik.utils.FunctionUtils
import app.talrivik.viewmodel.app.action.ActionVideoViewModel

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util

class ActionVideoFragment : ActionBaseFragment<FragmentActionVideoBinding, ActionVideoViewModel>(), ActionVideoNavigator
{
    // Cached view model: getViewModel creates it through ViewModelProviders on the first call and
    // returns the same instance after that.
    private var mViewModel: ActionVideoViewModel? = null

    override fun getBinding(): Int
    {
        return BR.viewModel
    }

    override fun getViewModel(): ActionVideoViewModel
    {
        if(mViewModel != null)
            return mViewModel!!
        else
        {
            mViewModel = ViewModelProviders.of(this).get(ActionVideoViewModel::class.java)
            return mViewModel!!
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_action_video

    companion object
    {
        // Arguments are set only when a bundle is given; without them initPlayer finds no URL and
        // no player is built.
        fun newInstance(bundle: Bundle? = null): ActionVideoFragment
        {
            val fragment = ActionVideoFragment()
            if(bundle != null)
                fragment.arguments = bundle
            return fragment
        }
    }


    //! !!! EXOPLAYER - START !!!

    private var playWhenReady = true
    // Playback state kept across release and re-creation; the initial 0 and 0L start at the
    // beginning of the first window.
    private var currentWindow = 0
    private var playbackPosition = 0L

    private var player: SimpleExoPlayer? = null
    // Lazy because requireContext needs an attached fragment; it is first read when a DASH source
    // is built.
    private val BANDWIDTH_METER by lazy { DefaultBandwidthMeter.Builder(requireContext()).build() }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        initController(savedInstanceState)
        return rootView
    }

    override fun onStart()
    {
        super.onStart()
        // On newer APIs the player is created here so it exists for the whole time the fragment is
        // started.
        if(Util.SDK_INT > 23)
            initPlayer()
        // Applies fullscreen or normal system UI for the current orientation each time the
        // fragment becomes visible.
        this.setConfigurationChanged()
    }

    override fun onResume()
    {
        super.onResume()
        // The null check also builds a player on newer APIs when none exists by the time the
        // fragment resumes.
        if(Util.SDK_INT <= 23 || player == null)
            initPlayer()
    }

    override fun onPause()
    {
        super.onPause()
        if(Util.SDK_INT <= 23)
            releasePlayer()
    }

    override fun onStop()
    {
        super.onStop()
        if(Util.SDK_INT > 23)
            releasePlayer()

        // Restores the system bars on leaving, so the host activity is not left in fullscreen.
        showSystemUI()
    }

    // FUNCTION
    private fun initController(savedInstanceState: Bundle?)
    {
        // Lets the sensor rotate the screen freely; the rotations reach setConfigurationChanged
        // through onConfigurationChanged.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }


    private fun initPlayer()
    {
        val bundle = arguments
        if(bundle != null)
        {
            // A missing bundle or key leaves the player unbuilt.
            val intentUrl = bundle.getString("bundle_action_to")
            if(intentUrl != null)
                initializePlayer(intentUrl)
        }
    }

    private fun initializePlayer(url: String)
    {
        // An existing player is reused; saved state is applied only when a new player is built.
        if(player == null)
        {
            val trackSelector = DefaultTrackSelector(requireContext())

            player = SimpleExoPlayer.Builder(requireContext()).setTrackSelector(trackSelector).build()

            if(player != null)
            {
                dataBinding.videoView.player = player
                player!!.playWhenReady = playWhenReady
                // Resumes at the position stored by releasePlayer, e.g. after returning from the
                // background.
                player!!.seekTo(currentWindow, playbackPosition)
            }
        }
        val mediaSource = buildMediaSource(Uri.parse(FunctionUtils.addHttp(url)))
        // resetPosition and resetState are false, so the seek applied above survives preparation.
        player?.prepare(mediaSource, false, false)
    }

    private fun buildMediaSource(uri: Uri): MediaSource
    {
        fun createDashMediaSource(): MediaSource
        {
            // Only DASH chunk downloads report to BANDWIDTH_METER; the manifest uses a separate
            // factory without a listener.
            val dataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent("ua").setTransferListener(BANDWIDTH_METER)
            val dashSource = DefaultDashChunkSource.Factory(dataSourceFactory)
            val manifestSource = DefaultHttpDataSource.Factory().setUserAgent("exoplayer-video")
            return DashMediaSource.Factory(dashSource, manifestSource).createMediaSource(MediaItem.fromUri(uri))
        }

        fun createHlsMediaSource(): MediaSource
        {
            return HlsMediaSource.Factory(DefaultHttpDataSource.Factory().setUserAgent("exoplayer-video")).createMediaSource(MediaItem.fromUri(uri))
        }

        fun createExtractorMediaSource(): MediaSource
        {
            return ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory().setUserAgent("exoplayer-video")).createMediaSource(MediaItem.fromUri(uri))
        }

        // Matched by substring in order: "clip.mp4" gives progressive and "index.m3u8" gives HLS.
        // Anything else, such as "manifest.mpd", gives DASH. A name containing both mp4 and m3u8
        // takes the first branch.
        return when
        {
            uri.lastPathSegment.contains("mp3") || uri.lastPathSegment.contains("mp4") -> createExtractorMediaSource()
            uri.lastPathSegment.contains("m3u8") -> createHlsMediaSource()
            else -> createDashMediaSource()
        }
    }


    private fun releasePlayer()
    {
        if(player != null)
        {
            if(player != null)
            {
                // State is saved before release so initializePlayer can restore it; nulling the
                // field lets onResume and initializePlayer build a fresh player.
                playbackPosition = player!!.currentPosition
                currentWindow = player!!.currentWindowIndex
                playWhenReady = player!!.playWhenReady
                player!!.release()
            }
            player = null
        }
    }

    //! !!! EXOPLAYER - END !!!


    override fun onConfigurationChanged(newConfig: Configuration)
    {
        super.onConfigurationChanged(newConfig)
        setConfigurationChanged()
    }


    private fun setConfigurationChanged()
    {
        // Reads the current resources configuration rather than a passed-in one, so the same
        // method serves onStart and onConfigurationChanged.
        val orientation = this.resources.configuration.orientation
        if(orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            hideSystemUI()
        }
        else
        {
            showSystemUI()
        }
    }

    private fun hideSystemUI()
    {
        // HIDE STATUSBAR AND NAVIGATION
        var activity = activity
        if(activity != null)
        {
            var decorView: View = activity.window.decorView
            // The HIDE and FULLSCREEN flags hide the navigation and status bars, and IMMERSIVE
            // keeps them hidden until the user swipes. The LAYOUT flags keep content laid out as
            // if the bars were absent.
            var uiOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            uiOption = uiOption or View.SYSTEM_UI_FLAG_FULLSCREEN
            uiOption = uiOption or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            uiOption = uiOption or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            uiOption = uiOption or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            uiOption = uiOption or View.SYSTEM_UI_FLAG_IMMERSIVE
            decorView.systemUiVisibility = uiOption

            // Lets the window extend past the screen decorations; a zero margin makes the video
            // fill its parent.
            activity.window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            this.setMarginBottomVideoView(0)

            // RETURN
            if(activity is AppActivity)
                // The toolbar call passes false first here and true in showSystemUI.
                activity.expandedToolbar(false, false)
        }
    }

    private fun showSystemUI()
    {
        // SHOW STATUSBAR AND NAVIGATION
        var activity = activity
        if(activity != null)
        {
            var decorView: View = activity.window.decorView
            // Only the layout flags remain, so the bars are shown while content is still laid out
            // behind them.
            var uiOption = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            uiOption = uiOption or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            uiOption = uiOption or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = uiOption

            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            val styledAttributes: TypedValue = TypedValue()
            // The bottom margin equals the theme's actionBarSize in pixels, e.g. 56dp at density
            // 3.0 gives 168 px. If the attribute does not resolve, the margin is left as it was.
            activity.theme?.takeIf { it.resolveAttribute(android.R.attr.actionBarSize, styledAttributes, true) }?.apply {
                val toolbarMarginBottom = TypedValue.complexToDimensionPixelSize(styledAttributes.data, activity.resources.displayMetrics)
                this@ActionVideoFragment.setMarginBottomVideoView(toolbarMarginBottom)
            }

            // RETURN
            if(activity is AppActivity)
                activity.expandedToolbar(true, false)
        }
    }


    private fun setMarginBottomVideoView(height: Int)
    {
        // Replaces the layout params with new MATCH_PARENT FrameLayout params on every call; only
        // the bottom margin differs between calls.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        layoutParams.setMargins(0, 0, 0, height)
        dataBinding.videoView.layoutParams = layoutParams
    }

}
