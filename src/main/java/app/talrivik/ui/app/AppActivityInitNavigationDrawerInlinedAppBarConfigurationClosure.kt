package app.talrivik.ui.app

object AppActivityInitNavigationDrawerInlinedAppBarConfigurationClosure : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
