/*
 * Adds no members; only binds BaseAppViewModel to AppTheme4Navigator as its type argument.
 */
package app.talrivik.viewmodel.app.theme4

import app.talrivik.ui.app.theme4.AppTheme4Navigator
import app.talrivik.viewmodel.app._base.BaseAppViewModel

class AppTheme4ViewModel : BaseAppViewModel<AppTheme4Navigator>() {


}
