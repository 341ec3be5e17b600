/*
 * Binds the audio player service to an AppActivity. On connect it stores the binder on the
 * activity and, only for an AudioServiceBinder, maps ExoPlayer state changes to activity calls; on
 * disconnect it clears the binder.
 */
package app.talrivik.ui.app

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import app.talrivik.media.AudioPlayerService

import com.google.android.exoplayer2.Player

class AudioPlayerServiceConnection(private val activity: AppActivity): ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        activity.audioServiceBinder = service
        if (service is AudioPlayerService.AudioServiceBinder) {
            service.exoPlayerInstance.addListener(object : Player.Listener {
                override fun onPlayerStateChanged(
                    playWhenReady: Boolean,
                    playbackState: Int
                ) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    when (playbackState) {
                        Player.STATE_IDLE -> activity.stopAudioPlayer()
                        Player.STATE_BUFFERING -> {}
                        Player.STATE_READY -> {
                            // In the ready state, playWhenReady true means playback is running, so
                            // the icon starts; ready while paused stops it.
                            if (playWhenReady) activity.startMediaPlayerIcon()
                            else activity.stopMediaPlayerIcon()
                        }
                        Player.STATE_ENDED -> {
                            // At the end of media, the player is stopped only when the activity's
                            // hidePlayerWhenStop flag is set.
                            if (activity.hidePlayerWhenStop) activity.stopAudioPlayer()
                        }
                    }
                }
            })
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        activity.audioServiceBinder = null
    }
}
