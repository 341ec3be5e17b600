package app.talrivik.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

class FunctionUtils {

    companion object {

        fun addHttp(urlString: String): String {
            if (!urlString.contains("http", ignoreCase = true))
                return "https://$urlString"
            return urlString
        }

        /**
         * Get a Facebook PageURL depending on the user's Facebook app
         * version. For newer versions, wrap the full facebook url.
         * For earlier versions, use the given page id, or take it from
         * the part of the url after the last '_'. If the user does not
         * have the facebook app, the facebook link provided is returned.
         *
         * @param fbId: the page id of the facebook link
         * @param fbUrl : the complete original facebook link
         * @return a string that contains the correct link used to open
         * the facebook app.
         */
        fun getFacebookPageURL(context: Context, fbUrl: String, fbId: String = ""): String {
            val packageManager = context.packageManager
            try {
                // Throws NameNotFoundException when the Facebook app is absent, and the catch
                // returns the plain link.
                val versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
                return if (versionCode >= 3002850) { //newer versions of fb app
                    "fb://facewebmodal/f?href=$fbUrl"
                } else { //older versions of fb app
                    if (fbId.isNotEmpty()) {
                        "fb://page/$fbId"
                    } else {
                        val lastUnderscore = fbUrl.lastIndexOf('_')
                        if (lastUnderscore == -1) return fbUrl else {
                            val realFacebookId = fbUrl.substring(lastUnderscore + 1)
                            "fb://page/$realFacebookId"
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return fbUrl //normal web url
            }
        }

        fun getTwitterPageURL(context: Context, twUrl: String): String {
            val packageManager = context.packageManager
            var twitterUri = twUrl
            try {
                // Only checks that the app is installed; a missing app throws and twUrl is
                // returned unchanged.
                packageManager.getPackageInfo("com.twitter.android", 0)
                val lastSlash = twitterUri.lastIndexOf('/')
                if (lastSlash != -1) {
                    val twitterAccId = twitterUri.substring(lastSlash + 1)
                    twitterUri = "twitter://user?screen_name=$twitterAccId"
                }
            } catch (e: PackageManager.NameNotFoundException) {
                //normal site
            }

            return twitterUri

        }

        fun isYouTube(context: Context): Boolean {
            val packageManager = context.packageManager
            return try {
                packageManager.getPackageInfo("com.google.android.youtube", 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }

        }

        fun isInstagram(context: Context): Boolean {
            val packageManager = context.packageManager
            return try {
                packageManager.getPackageInfo("com.instagram.android", 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }

        }

        /**
         * True when the running SDK equals or exceeds version; pass a Build.VERSION_CODES
         * constant.
         */
        fun isAtLeastVersion(version: Int) = Build.VERSION.SDK_INT >= version

    }

}
