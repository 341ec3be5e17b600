/*
 * Adds nothing to BaseAppNavigator; AboutFragment implements it.
 */
package app.talrivik.ui.app.about

import app.talrivik.ui.app._base.BaseAppNavigator

interface AboutNavigator : BaseAppNavigator {

}
