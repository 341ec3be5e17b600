/*
 * Marker navigator for the notification screen, adding nothing to BaseAppNavigator.
 */
package app.talrivik.ui.app.notification

import app.talrivik.ui.app._base.BaseAppNavigator

interface NotificationNavigator : BaseAppNavigator {
}
