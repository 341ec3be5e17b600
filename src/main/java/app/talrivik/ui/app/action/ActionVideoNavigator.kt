/*
 * Marker interface for the video fragment, adding nothing to BaseAppNavigator.
 */
package app.talrivik.ui.app.action

import app.talrivik.ui.app._base.BaseAppNavigator

interface ActionVideoNavigator : BaseAppNavigator
