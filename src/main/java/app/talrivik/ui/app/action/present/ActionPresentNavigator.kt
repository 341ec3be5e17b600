/*
 * Navigator contract for the action sheet, adding nothing to BaseAppNavigator.
 */
package app.talrivik.ui.app.action.present

import app.talrivik.ui.app._base.BaseAppNavigator

interface ActionPresentNavigator : BaseAppNavigator
