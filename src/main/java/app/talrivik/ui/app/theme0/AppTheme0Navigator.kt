/*
 * Marker interface for the theme 0 fragment; it adds no members to BaseAppNavigator.
 */
package app.talrivik.ui.app.theme0

import app.talrivik.ui.app._base.BaseAppNavigator

interface AppTheme0Navigator: BaseAppNavigator
