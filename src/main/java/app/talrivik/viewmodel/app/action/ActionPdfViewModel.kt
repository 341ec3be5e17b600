/*
 * View model for the PDF action screen, adding nothing to its base.
 */
package app.talrivik.viewmodel.app.action

import app.talrivik.ui.app.action.ActionPdfNavigator
import app.talrivik.viewmodel.app._base.BaseAppViewModel

class ActionPdfViewModel : BaseAppViewModel<ActionPdfNavigator>(){
}
