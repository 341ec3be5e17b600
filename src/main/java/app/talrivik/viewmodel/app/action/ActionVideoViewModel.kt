/*
 * View model for the video action screen, adding nothing to its base.
 */
package app.talrivik.viewmodel.app.action

import app.talrivik.ui.app.action.ActionVideoNavigator
import app.talrivik.viewmodel.app._base.BaseAppViewModel

class ActionVideoViewModel:BaseAppViewModel<ActionVideoNavigator>(){
}
