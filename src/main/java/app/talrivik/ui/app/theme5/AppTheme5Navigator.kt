/*
 * Theme-5 navigator contract, adding nothing beyond BaseAppNavigator.
 */
package app.talrivik.ui.app.theme5

import app.talrivik.ui.app._base.BaseAppNavigator

interface AppTheme5Navigator : BaseAppNavigator {
}
