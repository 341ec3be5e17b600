/*
 * Adds no members; only binds BaseAppViewModel to AppTheme2Navigator as its type argument.
 */
package app.talrivik.viewmodel.app.theme2

import app.talrivik.ui.app.theme2.AppTheme2Navigator
import app.talrivik.viewmodel.app._base.BaseAppViewModel

class AppTheme2ViewModel : BaseAppViewModel<AppTheme2Navigator>() {


}
