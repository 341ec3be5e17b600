/*
 * Navigator contract for this screen, adding refresh to BaseAppNavigator.
 */
package app.talrivik.ui.app.action.youtube

import app.talrivik.ui.app._base.BaseAppNavigator

interface ActionYoutubeNavigator : BaseAppNavigator {
    fun refresh()
}
