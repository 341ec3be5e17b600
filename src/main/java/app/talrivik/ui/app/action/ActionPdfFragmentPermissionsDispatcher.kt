/*
 * Storage-permission flow for ActionPdfFragment. One extension checks for and requests both
 * permissions, and the other reads the system's answer. Both call back into the fragment's
 * annotated handlers.
 */
@file:JvmName("ActionPdfFragmentPermissionsDispatcher")

package app.talrivik.ui.app.action

import permissions.dispatcher.PermissionUtils

/**
 * Results that arrive with any other request code are ignored.
 */
internal const val REQUEST_EXTERNALSTORAGE = 0

internal val PERMISSION_EXTERNALSTORAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE", 
        "android.permission.WRITE_EXTERNAL_STORAGE")

fun ActionPdfFragment.externalStorageWithPermissionCheck() {
    // Permissions already held lead straight to the work. Otherwise a rationale is shown if the
    // system advises one, and if not, the permissions are requested directly.
    if (PermissionUtils.hasSelfPermissions(this.requireActivity(), *PERMISSION_EXTERNALSTORAGE))
    this.externalStorage()
    else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_EXTERNALSTORAGE))
    this.showRationaleForExternalStorage(ActionPdfFragmentExternalStoragePermissionRequest(this))
    else this.requestPermissions(PERMISSION_EXTERNALSTORAGE, REQUEST_EXTERNALSTORAGE) 
}

fun ActionPdfFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_EXTERNALSTORAGE -> {
            // verifyPermissions needs every result to be granted. On denial, when the system
            // advises no rationale, this is treated as never ask again.
            if (PermissionUtils.verifyPermissions(*grantResults)) 
                this.externalStorage() 
            else 
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_EXTERNALSTORAGE))
                    this.onExternalStorageNeverAskAgain() 
                else
                    this.onExternalStorageDenied()
        }
        else -> {}
    }
}
