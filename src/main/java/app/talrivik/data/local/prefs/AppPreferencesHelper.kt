/*
 * Stores the downloaded-app flag in a private SharedPreferences file named by the caller; the flag
 * reads false when it was never set.
 */
package app.talrivik.data.local.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

class AppPreferencesHelper(context: Context, prefFileName: String) : PreferencesHelper {

    private val mPrefs: SharedPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)

    override fun isDownloadedApp(): Boolean = mPrefs.getBoolean(PREF_KEY_IS_DOWNLOADED_APP, false)
    override fun setDownloadedApp(value: Boolean) {
        mPrefs.edit { putBoolean(PREF_KEY_IS_DOWNLOADED_APP, value) }
    }

    override fun clearAllData() {
        // Removes every key in this file, so the flag reads false afterwards.
        mPrefs.edit { clear() }
    }

    companion object {
        private const val PREF_KEY_IS_DOWNLOADED_APP = "PREF_KEY_IS_DOWNLOADED_APP"
    }
}
