// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging), which no registry
// serves. Built from the extras of a delivered intent the way FCM lays them out: "from" is the sender, keys
// "gcm.notification.*" (e.g. "gcm.notification.body") form the notification part, other keys starting with
// "google." or "gcm." are reserved, and every remaining String extra is a data entry.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public String getFrom() {
        return extras.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            // Unlike FCM, collapse_key and message_type extras count as data here.
            if (value instanceof String && !key.equals("from")
                    && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    // Null when the message has no notification part
    public Notification getNotification() {
        for (String key : extras.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                return new Notification(extras);
            }
        }
        return null;
    }

    public static class Notification {

        private final Bundle extras;

        Notification(Bundle extras) {
            this.extras = extras;
        }

        public String getBody() {
            return extras.getString(NOTIFICATION_PREFIX + "body");
        }
    }
}
