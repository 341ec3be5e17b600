/*
 * View model for the present action screen, adding nothing to its base class.
 */
package app.talrivik.viewmodel.app.action.present

import app.talrivik.ui.app.action.present.ActionPresentNavigator
import app.talrivik.viewmodel.app._base.BaseAppViewModel

class ActionPresentViewModel: BaseAppViewModel<ActionPresentNavigator>(){}
