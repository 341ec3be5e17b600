/*
 * Adds no members to BaseAppNavigator; AppTheme4Fragment implements it.
 */
package app.talrivik.ui.app.theme4

import app.talrivik.ui.app._base.BaseAppNavigator

interface AppTheme4Navigator: BaseAppNavigator {
}
