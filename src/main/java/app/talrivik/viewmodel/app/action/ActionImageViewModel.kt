/*
 * View model for the image action screen, adding nothing to its base.
 */
package app.talrivik.viewmodel.app.action

import app.talrivik.ui.app.action.ActionImageNavigator
import app.talrivik.viewmodel.app._base.BaseAppViewModel

class ActionImageViewModel: BaseAppViewModel<ActionImageNavigator>(){}
