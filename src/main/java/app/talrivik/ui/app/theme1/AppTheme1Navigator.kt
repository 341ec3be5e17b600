/*
 * Marker interface for the theme 1 fragment; it adds no members to BaseAppNavigator.
 */
package app.talrivik.ui.app.theme1

import app.talrivik.ui.app._base.BaseAppNavigator

interface AppTheme1Navigator: BaseAppNavigator
