/*
 * Lets a rationale handler resume or drop the storage-permission request: proceed asks the system
 * again and cancel reports a denial. The fragment is held weakly, so a collected fragment is
 * skipped.
 */
package app.talrivik.ui.app.action

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class ActionPdfFragmentExternalStoragePermissionRequest(target: ActionPdfFragment) : PermissionRequest {
    private val weakTarget: WeakReference<ActionPdfFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_EXTERNALSTORAGE, REQUEST_EXTERNALSTORAGE)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onExternalStorageDenied()
    }
}
