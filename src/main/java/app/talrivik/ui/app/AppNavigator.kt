package app.talrivik.ui.app

import app.talrivik.ui.app._base.BaseAppNavigator

/**
 * Activity navigator
 */

interface AppNavigator : BaseAppNavigator
