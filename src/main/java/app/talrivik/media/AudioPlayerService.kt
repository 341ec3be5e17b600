package app.talrivik.media

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.IBinder

import app.talrivik.R
import app.talrivik.models.MediaDescriptionModel
import app.talrivik.utils.FunctionUtils

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class AudioPlayerService : Service() {

    private lateinit var player: SimpleExoPlayer
    private lateinit var playerNotificationManager: PlayerNotificationManager
    private lateinit var playerDataSource: DefaultDataSourceFactory
    private lateinit var playerMediaDescription: MediaDescriptionAdapter

    override fun onCreate() {
        super.onCreate()
        val context: Context = this
        player = SimpleExoPlayer.Builder(context).setTrackSelector(DefaultTrackSelector(context)).build()

        player.addListener(object: Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            }
        })

        playerDataSource = DefaultDataSourceFactory(context,
            Util.getUserAgent(context, "AudioDemo"))

        playerMediaDescription = MediaDescriptionAdapter()

        playerNotificationManager = PlayerNotificationManager.Builder(context, 88, "playback_channel")
            .setChannelNameResourceId(R.string.playback_channel_name)
            .setMediaDescriptionAdapter(playerMediaDescription)
            // handle Starting and stopping of Service
            .setNotificationListener(object: PlayerNotificationManager.NotificationListener{
                override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
                    startForeground(notificationId, notification)
                }

                override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                    stopSelf()
                }
            })
            .build()
    }

    override fun onBind(intent: Intent?): IBinder? {
        intent?.let {
            player.playWhenReady = true
            val mediaDetail = intent.getParcelableExtra("bundle_media_player_detail")
                    as MediaDescriptionModel

            playerMediaDescription.mediaDesc = mediaDetail
            loadMedia(mediaDetail.url)
            displayNotification()
        }
        return AudioServiceBinder()
    }

    override fun onDestroy() {
        playerNotificationManager.setPlayer(null)
        player.release()
        super.onDestroy()
    }

    inner class AudioServiceBinder: Binder() {
        val exoPlayerInstance: SimpleExoPlayer
            get() = player
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // action 0 pauses playback
        if (intent?.getIntExtra("playPauseAction", -1) == 0) {
            player.playWhenReady = false
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun loadMedia(url: String) {
        val audioSrc = ProgressiveMediaSource.Factory(playerDataSource)
            .createMediaSource(MediaItem.fromUri(Uri.parse(FunctionUtils.addHttp(url))))
        player.prepare(audioSrc)
    }

    private fun displayNotification() {
        // hide the navigation, rewind and fast-forward actions in the notification
        playerNotificationManager.setUseNextAction(false)
        playerNotificationManager.setUsePreviousAction(false)
        playerNotificationManager.setUseFastForwardAction(false)
        playerNotificationManager.setUseRewindAction(false)
        playerNotificationManager.setSmallIcon(R.drawable.ic_play_circle)

        playerNotificationManager.setPlayer(player)
    }

}
