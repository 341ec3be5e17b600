/*
 * Navigator contract for this theme, adding nothing to BaseAppNavigator.
 */
package app.talrivik.ui.app.theme3

import app.talrivik.ui.app._base.BaseAppNavigator

interface AppTheme3Navigator : BaseAppNavigator
