/*
 * Adds no members; only binds BaseAppViewModel to AppTheme1Navigator as its type argument.
 */
package app.talrivik.viewmodel.app.theme1

import app.talrivik.ui.app.theme1.AppTheme1Navigator
import app.talrivik.viewmodel.app._base.BaseAppViewModel

class AppTheme1ViewModel : BaseAppViewModel<AppTheme1Navigator>() {


}
