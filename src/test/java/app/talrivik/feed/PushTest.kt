/*
 * Sends MyFirebaseMessagingService an Intent shaped like an FCM message, whose extras carry a
 * body, an image media type and an attachment URL on the local port read from the
 * talrivik.standin.port property. It then reads the shadowed NotificationManager. The first
 * message must give one notification with that text, a BigPictureStyle picture and a content
 * intent for MainActivity. The same Intent is sent again with a missing.png attachment, and the
 * notification must still appear, with no style.
 */
package app.talrivik.feed

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import app.talrivik.Launch
import app.talrivik.MainActivity
import app.talrivik.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun imageMessagePostsNotificationWithPictureOpeningTheApp() {
        Launch.standIn()
        val message = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("from", "/topics/talrivik")
            .putExtra("gcm.notification.body", "Hello from Talrivik")
            .putExtra("media_type", "image")
            .putExtra("attachment", "http://127.0.0.1:${System.getProperty("talrivik.standin.port")}/images/push.png")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1)

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() fails on zero or several notifications, so one message must post exactly one.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Hello from Talrivik", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The PendingIntent's shadow exposes the Intent it wraps, and that Intent's component must
        // name MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
        assertEquals(Notification.BigPictureStyle::class.java.name, posted.extras.getString(Notification.EXTRA_TEMPLATE))
        assertNotNull(posted.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap::class.java))

        // an attachment that cannot be had leaves the picture out, not the notification
        message.putExtra("attachment", "http://127.0.0.1:${System.getProperty("talrivik.standin.port")}/files/missing.png")
            .putExtra("gcm.notification.body", "No picture")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1)
        // After the second message the manager must still hold exactly one notification, so the
        // second has to replace the first, not sit beside it.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("No picture", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // A style records its class name under EXTRA_TEMPLATE, so null here means no style at all
        // was applied.
        assertNull(shown.extras.getString(Notification.EXTRA_TEMPLATE))
    }
}
