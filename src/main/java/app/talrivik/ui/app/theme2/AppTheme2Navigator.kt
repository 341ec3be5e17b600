/*
 * Navigator type for this screen; adds nothing to BaseAppNavigator.
 */
package app.talrivik.ui.app.theme2

import app.talrivik.ui.app._base.BaseAppNavigator

interface AppTheme2Navigator : BaseAppNavigator
