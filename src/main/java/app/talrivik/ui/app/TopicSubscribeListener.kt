/*
 * Logs one fixed debug line under tag FCM for each completed task, without reading the task's
 * result.
 */
package app.talrivik.ui.app

import com.google.android.exoplayer2.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object TopicSubscribeListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        Log.d("FCM", "Subscribe to project")
    }
}
