package app.talrivik.ui.app

import androidx.navigation.ui.AppBarConfiguration

class AppActivityInlinedSamIAndroidxNavigationUiAppBarConfigurationOnNavigateUpListenerClosure0(
    private val function: () -> Boolean
) : AppBarConfiguration.OnNavigateUpListener {

    override fun onNavigateUp(): Boolean {
        return function.invoke()
    }

}
