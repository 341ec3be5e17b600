/*
 * Adapts a Boolean-returning function into an up-navigation listener that returns whatever the
 * function returns.
 */
package app.talrivik.ui.app

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpListener(
    private val function: () -> Boolean
) : AppBarConfiguration.OnNavigateUpListener {

    override fun onNavigateUp(): Boolean {
        return function.invoke()
    }

}
