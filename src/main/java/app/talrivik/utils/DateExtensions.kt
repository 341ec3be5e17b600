package app.talrivik.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date as shown in the lists, e.g. "05 Mar 2020" */
fun Date.format(): String {
    // Makes a new formatter on each call because SimpleDateFormat is not thread-safe. Month names
    // follow the device locale.
    return SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(this)
}
