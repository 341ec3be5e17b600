/*
 * View model for the about screen, adding nothing to its base.
 */
package app.talrivik.viewmodel.app.about

import app.talrivik.ui.app.about.AboutNavigator
import app.talrivik.viewmodel.app._base.BaseAppViewModel

class AboutViewModel  : BaseAppViewModel<AboutNavigator>(){}
