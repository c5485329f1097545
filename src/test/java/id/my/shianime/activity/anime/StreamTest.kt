/*
 * Tests the stream screen for one episode in four areas: the source buttons and what each loads
 * into the WebView, the downloads sheet opening a chosen source, the playlist switching episodes
 * in place, and a video going fullscreen until back is pressed. Each test opens the screen through
 * launch with the url extra, then waits for the source buttons.
 */
package id.my.shianime.activity.anime

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import id.my.shianime.R
import id.my.shianime.activity.anime.bottomsheet.BottomSheetDownloads
import id.my.shianime.activity.anime.bottomsheet.BottomSheetEpisodes
import id.my.shianime.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StreamTest {
    private lateinit var activity: Activity
    /**
     * These getters query the current activity each time, since activity is assigned only inside
     * stream().
     */
    private val sources get() = activity.findViewById<ViewGroup>(R.id.fragment_stream_source_container)
    private val webView get() = shadowOf(activity.findViewById<WebView>(R.id.fragment_stream_webview))

    /** Opens the stream screen for crimson-blade episode 3 and waits for its source buttons. */
    private fun stream() {
        activity = launch(urlIntent("$SITE/crimson-blade-episode-3/"))
        // The destination alone is not enough; the buttons must be present before the tests read
        // them.
        idleUntil { activity.destination == R.id.FragmentStream && sources.childCount > 0 }
    }

    @Test
    fun sourceButtonsLoadEmbedAtOnceAndElementIntoPlayer() {
        stream()
        assertEquals(listOf("Shianime Embed", "Shianime MP4"), (0 until sources.childCount).map { (sources.getChildAt(it) as MaterialButton).text.toString() })
        // The first source is loaded as soon as the screen shows, as a plain URL.
        assertEquals("$SITE/embed/crimson-blade-3/", webView.lastLoadedUrl)

        sources.getChildAt(1).performClick()
        val page = webView.lastLoadDataWithBaseURL
        assertEquals("file:///android_asset/", page.baseUrl)
        assertTrue(page.data, Regex("<video controls controlslist=\"nodownload\" poster=\"noposter\">\\s*<source src=\"$SITE/video/crimson-blade-3.mp4\"").containsMatchIn(page.data))
        listOf("lib/css/plyr.css", "lib/js/plyr.js", "lib/css/plyr-local.css", "lib/js/plyr-local.js").forEach {
            assertTrue(it, page.data.contains("\"./$it\""))
            // open throws if the asset is absent, so this checks that each file the page links to
            // exists.
            activity.assets.open(it).close()
        }
    }

    @Test
    fun downloadChipOpensItsUrl() {
        stream()
        activity.findViewById<View>(R.id.fragment_stream_download).performClick()
        val rows = activity.sheetRows<BottomSheetDownloads>()
        assertEquals(listOf("360p", "480p", "720p"), rows.map { it.text(R.id.recyclerview_download_type_1_quality) })
        // Row 1 is 480p and chip 1 is its second source, matching the mega URL below.
        rows[1].findViewById<ChipGroup>(R.id.recyclerview_download_type_1_source_container).getChildAt(1).performClick()
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://files.example/mega/crimson-blade-episode-3-480p.mp4", started.dataString)
    }

    @Test
    fun playlistPickLoadsEpisodeInPlace() {
        stream()
        val menu = activity.findViewById<BottomAppBar>(R.id.fragment_stream_bottomappbar).menu
        val vm = ViewModelProvider(activity)[ActivityViewModel::class.java]
        idleUntil { vm.anime.value != null }  // the screen loads the episode's anime by itself
        menu.performIdentifierAction(R.id.action_playlist, 0)
        val rows = activity.sheetRows<BottomSheetEpisodes>()
        assertEquals("Episode 11", rows[0].text(R.id.recyclerview_episode_type_1_title))
        rows[0].performClick()
        // Waits for the WebView's URL to change to episode 11's embed, which shows the episode
        // loaded in place.
        idleUntil { webView.lastLoadedUrl == "$SITE/embed/crimson-blade-11/" }
        assertEquals(2, sources.childCount)
        // Picking from the playlist keeps the same screen instead of navigating.
        assertEquals(R.id.FragmentStream, activity.destination)
    }

    @Test
    fun customViewGoesFullscreenAndBackRestores() {
        stream()
        val video = View(activity)
        var hidden = false
        // Calls the WebView's chrome client directly, as a page's video would. The callback
        // records whether the screen asked for the custom view to be hidden.
        webView.webChromeClient.onShowCustomView(video, WebChromeClient.CustomViewCallback { hidden = true })
        val container = activity.findViewById<ViewGroup>(R.id.fragment_stream_fullscreen_video_container)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        assertEquals(video, container.getChildAt(0))

        // Back first leaves fullscreen: hidden is set, orientation and container are reset, and
        // the destination stays.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(hidden)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        assertEquals(0, container.childCount)
        assertEquals(View.GONE, container.visibility)
        assertEquals(R.id.FragmentStream, activity.destination)
    }
}
