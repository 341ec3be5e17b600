/*
 * Marker navigator for the playlist screen, adding nothing to BaseAppNavigator.
 */
package app.talrivik.ui.app.action.youtube.playlist

import app.talrivik.ui.app._base.BaseAppNavigator

interface ActionYTPlaylistNavigator : BaseAppNavigator {
}
