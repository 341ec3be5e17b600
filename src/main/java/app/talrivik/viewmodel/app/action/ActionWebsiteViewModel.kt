/*
 * View model for the website action screen, adding nothing to its base class.
 */
package app.talrivik.viewmodel.app.action

import app.talrivik.ui.app.action.ActionWebsiteNavigator
import app.talrivik.viewmodel.app._base.BaseAppViewModel

class ActionWebsiteViewModel: BaseAppViewModel<ActionWebsiteNavigator>(){
}
