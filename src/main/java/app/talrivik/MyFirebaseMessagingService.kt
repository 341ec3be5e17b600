/*
 * Receives Firebase Cloud Messaging callbacks and turns messages that carry a notification payload
 * into a system notification that opens MainActivity. onMessageReceived logs the sender, calls
 * scheduleJob when a data payload is present, and passes the notification body and data map to
 * sendNotification. sendNotification builds the notification, may download an image through
 * getBitmapFromURL to show it large, ensures the channel exists on Android O and later, and posts
 * the result. onNewToken logs each refreshed token and hands it to sendRegistrationToServer.
 */
package app.talrivik

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class MyFirebaseMessagingService: FirebaseMessagingService() {

    companion object {
        private const val TAG = "AppFirebaseMsgService"
    }


    /**
     * remoteMessage is nullable, so every access uses a safe call; a null message only logs "From:
     * null" and does nothing else.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        Log.d(TAG, "From: ${remoteMessage?.from}")

        // Check if message contains a data payload.
        remoteMessage?.data?.isNotEmpty()?.takeIf { it }?.let {
            // Reached only for a non-empty data map, because takeIf passes on only a true result;
            // an empty map skips both the log and scheduleJob.
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")

            scheduleJob()

        }

        // Check if message contains a notification payload.
        remoteMessage?.notification?.let {

            // A missing body becomes an empty string, and the data map is passed along even when
            // empty so its media keys can still choose an image style.
            sendNotification(it.body.orEmpty(), remoteMessage.data)

        }
    }

    override fun onNewToken(token: String?) {
        Log.d(TAG, "Refreshed token: $token")

        // If you want to send messages to this application instance or
        // manage this apps subscriptions on the server side, send the
        // FCM registration token to your app server.
        sendRegistrationToServer(token)
    }

    private fun scheduleJob() {
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    private fun sendRegistrationToServer(token: String?) {
        // TODO: Implement this method to send token to your app server.
    }

    private fun sendNotification(messageBody: String, data: Map<String, String>?) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_ONE_SHOT lets the tap fire once, and FLAG_IMMUTABLE keeps the
        // wrapped intent from being filled in by the sender.
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        // The same id names both the builder's channel and the channel created below, and on
        // Android O and later the notification only appears in a channel that exists.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(getString(R.string.fcm_message))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        // Only media_type "image" or "gif" together with an attachment URL changes the style; any
        // other type, a missing attachment or a failed download leaves a plain text notification.
        data?.apply {
            if (get("media_type") != null) {
                when (get("media_type")) {
                    "image", "gif" -> {
                        this.get("attachment")?.let { getBitmapFromURL(it) }?.let {
                            // bigLargeIcon(null) hides the large icon while the notification is
                            // expanded, leaving the downloaded picture as the only image.
                            notificationBuilder
                                .setStyle(
                                    NotificationCompat.BigPictureStyle().bigPicture(it)
                                        .bigLargeIcon(null)
                                )
                        }
                    }
                }
            }
        }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not add a duplicate, so
            // repeating this for every message is fine.
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // Because the id is fixed at 0, each new notification replaces the one still shown instead
        // of stacking beside it.
        notificationManager.notify(0, notificationBuilder.build())
    }

    // null when the attachment cannot be read or is no image
    private fun getBitmapFromURL(src: String): Bitmap? {
        // A malformed URL throws MalformedURLException, which is a subclass of IOException, so it
        // also ends in the catch below and yields null.
        try {
            val url = URL(src)
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream
                // use closes the stream even if decoding throws, and decodeStream returns null for
                // bytes it cannot decode as an image.
                return input.use { BitmapFactory.decodeStream(it) }
            } finally {
                // Placed in finally, so the connection is released both after a return and when an
                // exception is thrown.
                connection.disconnect()
            }
        } catch (e: IOException) {
            return null
        }
    }
}
