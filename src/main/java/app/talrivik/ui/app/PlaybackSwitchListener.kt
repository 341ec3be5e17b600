/*
 * Shared compound-button listener; each toggle is received and ignored.
 */
package app.talrivik.ui.app

import android.widget.CompoundButton

object PlaybackSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    }
}
