/*
 * Robolectric tests of the About screen opened from the drawer. openAbout fires the drawer item
 * and waits for AboutFragment. tap finds a contact row by its index in titles, taps it and reports
 * one of three results: the started activity's action suffix with its data or email extra, the
 * site the website fragment shows, or nothing. The second test runs each contact type before and
 * after the social apps are installed.
 */
package app.talrivik.feed

import android.content.Intent
import android.content.pm.PackageInfo
import androidx.recyclerview.widget.RecyclerView
import app.talrivik.Launch
import app.talrivik.R
import app.talrivik.ui.app.AppActivity
import app.talrivik.ui.app.about.AboutFragment
import app.talrivik.ui.app.action.ActionWebsiteFragment
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    // The contacts of the sample project, in order
    private val titles = listOf("header", "name", "description", "address", "email", "phone", "website",
        "youtube", "instagram", "facebook", "twitter", "line")

    @Test
    fun drawerItemListsContactsAndTapMailsTheAddress() {
        val app = openAbout()

        assertEquals(listOf("About", "Name", "Talrivik Sample Co., Ltd.", "Description", "A sample project for the Talrivik app."),
            Launch.screen(app).take(5))
        // The email row sends an intent whose action ends in SEND, with the address in the EMAIL
        // extra instead of the data.
        assertEquals("SEND [hello@talrivik.example]", tap(app, "email"))
    }

    @Test
    fun contactTypesOpenDiallerSiteOrTheirAppWhereInstalled() {
        val app = openAbout()
        val types = listOf("name", "phone", "website", "youtube", "instagram", "facebook", "twitter", "line")
        val plain = listOf("nothing", "DIAL tel:%2B6621234567", "site http://127.0.0.1:8089/images/website.png")
        val pages = listOf("https://www.youtube.com/channel/UCsample", "https://www.instagram.com/talrivik.sample",
            "https://www.facebook.com/talrivik.sample", "https://twitter.com/talrivik_sample", "https://line.me/R/ti/p/@talrivik")

        // With no apps installed, name does nothing, phone dials and every other link opens in the
        // website fragment.
        assertEquals(plain + pages.map { "site $it" }, types.map { tap(app, it) })

        for (name in listOf("com.google.android.youtube", "com.instagram.android", "com.facebook.katana", "com.twitter.android")) {
            @Suppress("DEPRECATION")
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name; versionCode = 3002850 })
        }
        // After the install four links become VIEW intents, two on the plain page and two on app
        // URIs built from it. line has no package installed and stays a site.
        assertEquals(plain + listOf("VIEW ${pages[0]}", "VIEW ${pages[1]}", "VIEW fb://facewebmodal/f?href=${pages[2]}",
            "VIEW twitter://user?screen_name=talrivik_sample", "site ${pages[4]}"), types.map { tap(app, it) })
    }

    private fun openAbout(): AppActivity {
        val app = Launch.app()
        app.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_about, 0)
        Launch.idleUntil { Launch.current(app) is AboutFragment }
        return app
    }

    /** Taps the row of the contact [title]: the activity it started, or the site the app opened, or "nothing" */
    private fun tap(app: AppActivity, title: String): String {
        val list = Launch.current(app)!!.requireView().findViewById<RecyclerView>(R.id.list_view)
        // An unknown title gives -1, which Launch.tap cannot lay out, so the check there fails.
        val position = titles.indexOf(title)
        Launch.tap(list, position)
        Launch.idleUntil(200) { false }
        shadowOf(app).nextStartedActivity?.let {
            // substringAfterLast('.') turns android.intent.action.DIAL into DIAL; when the intent
            // has no data, the EMAIL extra is printed as a list.
            return "${it.action.substringAfterLast('.')} ${it.data ?: it.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList()}"
        }
        val site = Launch.current(app) as? ActionWebsiteFragment ?: return "nothing"
        // Going back after a site lets the next tap find the About list again.
        app.onBackPressed()
        Launch.idleUntil { Launch.current(app) is AboutFragment }
        return "site ${site.arguments?.getString("bundle_action_to")}"
    }
}
