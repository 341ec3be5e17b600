package app.talrivik.ui.app

import android.widget.CompoundButton

object AppActivityRenderMenuIconsClosure2 : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    }
}
