/*
 * Robolectric tests that open each action item of theme 1 and check its effect. Audio plays in a
 * bound service with a foreground notification, and video keeps its position across stop and
 * start. YouTube playlists page in, a sheet lists links, a website opens in a WebView or a custom
 * tab, a PDF downloads and an image loads. theme1 edits a copy of the sample project so its media
 * URLs point at StandInServer on this run's port. tap then picks a row of the current fragment's
 * list and lets the main looper run for half a second.
 */
package app.talrivik.action

import android.Manifest
import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Binder
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsService
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.talrivik.Launch
import app.talrivik.R
import app.talrivik.media.AudioPlayerService
import app.talrivik.models.MediaDescriptionModel
import app.talrivik.ui.app.AppActivity
import app.talrivik.ui.app.action.ActionImageFragment
import app.talrivik.ui.app.action.ActionPdfFragment
import app.talrivik.ui.app.action.ActionVideoFragment
import app.talrivik.ui.app.action.ActionWebsiteFragment
import app.talrivik.ui.app.action.present.ActionPresentFragment
import app.talrivik.ui.app.action.youtube.ActionYoutubeFragment
import app.talrivik.ui.app.action.youtube.playlist.ActionYTPlaylistFragment
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.io.File
import java.time.Duration

/** Theme 1 has one item per action: 1 audio, 2 video, 3 YouTube, 4 present, 5 website, 6 PDF, 7 image. */
@RunWith(RobolectricTestRunner::class)
class ActionTest {

    private val port = System.getProperty("talrivik.standin.port")
    private fun url(path: String) = "http://127.0.0.1:$port$path"

    /** The app on theme 1, its media served by the stand-in on this run's port. */
    private fun theme1(edit: (JsonObject) -> Unit = {}): AppActivity = Launch.app { doc ->
        val moved = JsonParser.parseString(doc.toString().replace("127.0.0.1:8089", "127.0.0.1:$port")).asJsonObject
        moved.entrySet().forEach { doc.add(it.key, it.value) }
        // The theme is set after the rewrite but before the caller's edit, so an edit can still
        // change it.
        doc.getAsJsonObject("content").addProperty("theme", 1)
        edit(doc)
    }

    private fun tap(list: RecyclerView, position: Int) {
        Launch.tap(list, position)
        // idleUntil with a condition that never holds runs for the whole timeout, giving the
        // navigation or service start that the tap triggers time to happen.
        Launch.idleUntil(500) { false }
    }

    /**
     * Positions follow the class comment, 1 for audio through 7 for image; the current fragment
     * must have a list_view.
     */
    private fun tap(app: AppActivity, position: Int) = tap(Launch.current(app)!!.requireView().findViewById(R.id.list_view), position)

    private fun title(app: AppActivity) = app.findViewById<Toolbar>(R.id.toolbar).title.toString()

    private fun webViewUrl(app: AppActivity): String? {
        val fragment = Launch.current(app) as ActionWebsiteFragment
        val web = fragment.requireView().findViewById<WebView>(R.id.web_view)
        // The URL may load after the fragment appears, so the looper runs until one is recorded;
        // after ten seconds the result is null.
        Launch.idleUntil { shadowOf(web).lastLoadedUrl != null }
        return shadowOf(web).lastLoadedUrl
    }

    @Test
    fun audioPlaysInTheServiceWithItsNotificationAndTheSecondTapStopsIt() {
        val app = theme1()
        tap(app, 1)
        // nextStartedService returns the intent the tap sent without creating the service.
        val intent = shadowOf(app).nextStartedService
        assertEquals(AudioPlayerService::class.java.name, intent.component!!.className)
        val media = intent.getParcelableExtra<MediaDescriptionModel>("bundle_media_player_detail")!!
        assertEquals(listOf(url("/media/sample.mp3"), "Listen", "Theme 1 item"), listOf(media.url, media.title, media.description))

        // the system creates the bound service and hands its binder to the activity's connection
        val service = Robolectric.buildService(AudioPlayerService::class.java, intent).create().get()
        val binder = service.onBind(intent) as AudioPlayerService.AudioServiceBinder
        // single() fails unless the activity bound exactly one connection.
        val connection = shadowOf(app.application).boundServiceConnections.single()
        connection.onServiceConnected(ComponentName(app, AudioPlayerService::class.java), binder)
        val player = binder.exoPlayerInstance
        // The player was prepared from the URL in the intent's MediaDescriptionModel and set to
        // play when ready.
        assertEquals(Uri.parse(media.url), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)

        // The notification arrives asynchronously, so the looper runs until the service has gone
        // to the foreground with one.
        assertTrue(Launch.idleUntil { shadowOf(service).lastForegroundNotification != null })
        val extras = shadowOf(service).lastForegroundNotification.extras
        assertEquals("Listen", extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Theme 1 item", extras.getString(Notification.EXTRA_TEXT))
        assertNotNull(shadowOf(service).lastForegroundNotification.getLargeIcon())

        // the player's clock runs on: its READY with playWhenReady shows the icon
        assertTrue(Launch.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); app.findViewById<Toolbar>(R.id.toolbar).logo != null })

        // A second tap on the same item stops playback: the connection is unbound, isAudioPlay
        // turns false and the toolbar logo is cleared.
        tap(app, 1)
        assertTrue(shadowOf(app.application).unboundServiceConnections.contains(connection))
        assertFalse(app.isAudioPlay())
        assertNull(app.findViewById<Toolbar>(R.id.toolbar).logo)
    }

    @Test
    fun videoOpensWithItsTitleAndPreparesTheUrl() {
        val app = theme1()
        tap(app, 2)
        val fragment = Launch.current(app) as ActionVideoFragment
        assertEquals("Watch", title(app))
        // The player is read from the PlayerView, so the URL check covers what the fragment
        // actually prepared.
        val player = fragment.requireView().findViewById<PlayerView>(R.id.video_view).player!!
        assertEquals(Uri.parse(url("/media/sample.mp4")), player.currentMediaItem!!.localConfiguration!!.uri)

        // stopped and started again, the new player goes on from where the old one was
        player.seekTo(1500)
        // Pause, stop, start and resume run in the order the platform calls them; the position
        // checked afterwards is the 1500 ms set by seekTo.
        with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(app); callActivityOnStop(app); callActivityOnStart(app); callActivityOnResume(app) }
        val again = fragment.requireView().findViewById<PlayerView>(R.id.video_view).player!!
        assertNotSame(player, again)
        assertEquals(1500, again.currentPosition)
    }

    @Test
    fun videoSourceFollowsTheLastPathSegment() {
        val app = theme1()
        tap(app, 2)
        val fragment = Launch.current(app) as ActionVideoFragment
        // buildMediaSource is private, so reflection opens it. The cases map .mp3 and .mp4 to a
        // progressive source, .m3u8 to HLS and .mpd to DASH.
        val build = ActionVideoFragment::class.java.getDeclaredMethod("buildMediaSource", Uri::class.java).apply { isAccessible = true }
        fun source(path: String) = build.invoke(fragment, Uri.parse(url(path)))!!.javaClass
        assertEquals(ProgressiveMediaSource::class.java, source("/media/a.mp3"))
        assertEquals(ProgressiveMediaSource::class.java, source("/media/a.mp4"))
        assertEquals(HlsMediaSource::class.java, source("/media/a.m3u8"))
        assertEquals(DashMediaSource::class.java, source("/media/a.mpd"))
    }

    /** Taps the YouTube item: its list, once its [cards] are in. */
    private fun youtubeCards(app: AppActivity, cards: Int = 2): RecyclerView {
        tap(app, 3)
        val list = (Launch.current(app) as ActionYoutubeFragment).requireView().findViewById<RecyclerView>(R.id.list_view)
        // The cards arrive from the server after the fragment shows, so the count is waited for;
        // the default of 2 matches the sample's playlists.
        assertTrue(Launch.idleUntil { list.adapter!!.itemCount == cards })
        return list
    }

    @Test
    fun youtubeListsThePlaylistsAndPagesThroughOneToAWatchPage() {
        val app = theme1()
        val list = youtubeCards(app)
        assertEquals("Our channel", title(app))
        val screen = Launch.screen(app)
        assertTrue(screen.containsAll(listOf("Sample playlist 1", "02 Jan 2020", "Sample playlist 2", "02 Feb 2020")))
        // Card order is not assumed: the row among 0 and 1 whose title reads Sample playlist 1 is
        // looked up.
        val first = (0..1).first { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_title).text == "Sample playlist 1" }
        // The thumbnail loads asynchronously; waiting for it lets its request finish before the
        // test navigates away.
        assertTrue(Launch.idleUntil { list.findViewHolderForAdapterPosition(first)!!.itemView.findViewById<ImageView>(R.id.image).drawable != null })

        tap(list, first)
        val playlist = (Launch.current(app) as ActionYTPlaylistFragment).requireView().findViewById<RecyclerView>(R.id.list_view)
        assertEquals("Sample playlist 1", title(app))
        // The first page holds at least 5 videos. Scrolling to the last row three times asks for
        // more pages until all 12 are in; each round waits up to two seconds and may stop early.
        assertTrue(Launch.idleUntil { playlist.adapter!!.itemCount >= 5 })
        for (page in 1..3) {
            playlist.scrollToPosition(playlist.adapter!!.itemCount - 1)
            Launch.idleUntil(2000) { playlist.adapter!!.itemCount == 12 }
        }
        assertEquals(12, playlist.adapter!!.itemCount)

        tap(playlist, 0)
        // Tapping a video opens the website fragment on its watch URL.
        assertEquals("https://www.youtube.com/watch?v=sample1v01X", webViewUrl(app))

        // back to the theme: the item opens the cards again, and the other playlist loads as well
        repeat(3) { app.onBackPressed(); Launch.idleUntil(300) { false } }
        // The three backs leave the watch page, the playlist and the cards.
        val again = youtubeCards(app)
        assertTrue(Launch.screen(app).containsAll(listOf("Sample playlist 1", "Sample playlist 2")))
        tap(again, (0..1).first { again.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_title).text == "Sample playlist 2" })
        val other = (Launch.current(app) as ActionYTPlaylistFragment).requireView().findViewById<RecyclerView>(R.id.list_view)
        assertEquals("Sample playlist 2", title(app))
        assertTrue(Launch.idleUntil { other.adapter!!.itemCount >= 5 })
        // The second playlist gets an adapter instance of its own rather than the first one's.
        assertNotSame(playlist.adapter, other.adapter)
    }

    @Test
    fun youtubePlaylistThatCannotBeLoadedSaysSo() {
        val app = theme1()
        val list = youtubeCards(app)
        // Stopping the server after the cards have loaded makes only the playlist request fail.
        StandInServer.stop()
        try {
            tap(list, 0)
            assertTrue(Launch.current(app) is ActionYTPlaylistFragment)
            assertTrue(Launch.idleUntil { ShadowToast.getTextOfLatestToast() == "Cannot load the playlist." })
        } finally {
            // The server restarts in finally on the same port and folder, so later tests find it
            // even if this one fails.
            StandInServer.start(port.toInt(), File(System.getProperty("talrivik.standin.dir")))
        }
    }

    @Test
    fun youtubeShowsAnEmptyPlaylistBesideTheOthers() {
        val app = theme1 { doc ->
            val youtubes = doc.getAsJsonObject("content").getAsJsonArray("themes")[1].asJsonObject.getAsJsonArray("data")[3]
                .asJsonObject.getAsJsonObject("to").getAsJsonArray("youtubes")
            // A third playlist linked to PLempty is added to the YouTube item's list, so three
            // cards are expected.
            youtubes.add(JsonParser.parseString("{\"text\": \"Empty playlist\", \"link\": \"PLempty\"}"))
        }
        val list = youtubeCards(app, 3)
        // Each row, the empty playlist's included, must be laid out; a row that cannot bind shows
        // here as a timeout.
        for (row in 0..2) {
            list.scrollToPosition(row)
            assertTrue(Launch.idleUntil { list.findViewHolderForAdapterPosition(row) != null })
        }
    }

    @Test
    fun presentListsTheLinksAndOpensOneAsAWebsite() {
        val app = theme1()
        tap(app, 4)
        // The present action shows a dialog fragment, so it is looked up among the activity's
        // fragments, not in the nav host.
        val sheet = app.supportFragmentManager.fragments.filterIsInstance<ActionPresentFragment>().single()
        val links = sheet.dialog!!.findViewById<RecyclerView>(R.id.list_view)
        // The two links are laid out after the sheet opens, so childCount is waited on.
        assertTrue(Launch.idleUntil { links.childCount == 2 })
        assertEquals(listOf("Brochure", "Poster"), (0..1).map { links.getChildAt(it).findViewById<TextView>(R.id.text1).text.toString() })

        tap(links, 0)
        // Choosing a link closes the sheet and opens the link in the website fragment under the
        // link's title.
        assertEquals(url("/files/sample.pdf"), webViewUrl(app))
        assertEquals("Brochure", title(app))
        assertTrue(app.supportFragmentManager.fragments.none { it is ActionPresentFragment })
    }

    @Test
    fun websiteLoadsInTheWebViewWithoutChrome() {
        val app = theme1()
        tap(app, 5)
        assertEquals(url("/images/website.png"), webViewUrl(app))
        assertEquals("Website", title(app))
    }

    @Test
    fun websiteOpensACustomTabFromChrome45On() {
        // chrome installs a package with that name and version, which the app's version check
        // reads.
        fun chrome(version: String) = shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.android.chrome"; versionName = version })

        // With version 44 the website still loads in the WebView.
        chrome("44.0.2403")
        var app = theme1()
        tap(app, 5)
        assertEquals(url("/images/website.png"), webViewUrl(app))

        chrome("45.x")
        val connection = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage("com.android.chrome")
        // For version 45 the custom tabs service intent is made bindable to a Binder, so the app
        // can connect and start a session.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(connection, ComponentName("com.android.chrome", "CustomTabsService"), Binder())
        app = theme1()
        tap(app, 5)
        // The tab is an ACTION_VIEW intent on the page URL that carries the session extra.
        val tab = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(url("/images/website.png"), tab.dataString)
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))

        // the sheet of links opens its link in a tab too; the sheet, the theme and the activity unbind when they stop
        tap(app, 4)
        val sheet = app.supportFragmentManager.fragments.filterIsInstance<ActionPresentFragment>().single()
        tap(sheet.dialog!!.findViewById<RecyclerView>(R.id.list_view), 0)
        assertEquals(url("/files/sample.pdf"), shadowOf(app).nextStartedActivity.dataString)
        with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(app); callActivityOnStop(app) }
        val connections = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(connections.unboundServiceConnections.size >= 3)
        // An empty bound list checks that no connection stays bound after the stop.
        assertEquals(listOf<Any>(), connections.boundServiceConnections)
    }

    /**
     * The PDF folder is <external storage>/<app_name>/PDF.
     */
    private fun pdfFolder() = File(Environment.getExternalStorageDirectory(), "${RuntimeEnvironment.getApplication().getString(R.string.app_name)}/PDF")

    @Test
    fun pdfIsDownloadedIntoThePdfFolderWithProgressThenOpened() {
        // The download writes to external storage, so both storage permissions are granted before
        // launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val app = theme1()
        tap(app, 6)
        val view = (Launch.current(app) as ActionPdfFragment).requireView()
        val progress = view.findViewById<ProgressBar>(R.id.progress_bar)
        assertEquals("Catalogue", title(app))
        // The saved file is named after the item's title, Catalogue, with no extension.
        val file = File(pdfFolder(), "Catalogue")
        val served = File(System.getProperty("talrivik.standin.dir"), "files/sample.pdf")
        // The progress bar hides when the download ends; by then it reads 100 and the saved bytes
        // equal the served file.
        assertTrue(Launch.idleUntil { progress.visibility == View.GONE })
        assertEquals(100, progress.progress)
        assertTrue(file.readBytes().contentEquals(served.readBytes()))
        // PDFView took the file: its native pdfium cannot open it here, so it reports the load error
        assertTrue(Launch.idleUntil { ShadowLog.getLogsForTag("PDFView").any { it.msg == "load pdf error" } })
    }

    @Test
    fun pdfRefusesANameThatEscapesItsFolder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val app = theme1 { doc ->
            doc.getAsJsonObject("content").getAsJsonArray("themes")[1].asJsonObject.getAsJsonArray("data")[6].asJsonObject.addProperty("title", "../x")
        }
        tap(app, 6)
        Launch.idleUntil(1000) { false }
        assertFalse(File(pdfFolder().parentFile, "x").exists())
        // No file exists outside or inside the folder; list() is forced non-null, so the folder
        // itself must exist.
        assertTrue(pdfFolder().list()!!.isEmpty())
    }

    @Test
    fun imageLoadsIntoTheImageView() {
        val app = theme1()
        tap(app, 7)
        val image = (Launch.current(app) as ActionImageFragment).requireView().findViewById<ImageView>(R.id.photo_view)
        assertEquals("Gallery", title(app))
        // The image loads asynchronously, so the test waits for a drawable.
        assertTrue(Launch.idleUntil { image.drawable != null })
    }
}
