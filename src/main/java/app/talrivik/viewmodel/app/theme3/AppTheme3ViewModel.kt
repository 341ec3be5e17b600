/*
 * Adds no members; only binds BaseAppViewModel to AppTheme3Navigator as its type argument.
 */
package app.talrivik.viewmodel.app.theme3

import app.talrivik.ui.app.theme3.AppTheme3Navigator
import app.talrivik.viewmodel.app._base.BaseAppViewModel

class AppTheme3ViewModel : BaseAppViewModel<AppTheme3Navigator>() {


}
