/*
 * Contract for reading, writing and wiping the app's stored preferences.
 */
package app.talrivik.data.local.prefs

interface PreferencesHelper {
    fun isDownloadedApp(): Boolean
    fun setDownloadedApp(value: Boolean)
    fun clearAllData()
}
