/*
 * Shared checked-change listener; toggling the button runs no code here.
 */
package app.talrivik.ui.app

import android.widget.CompoundButton

object NotificationSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
    }
}
