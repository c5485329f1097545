/*
 * Checks ad wiring on the main, explore, search and anime screens. launch builds an activity from
 * an explicit intent with an optional "url" extra and runs it to resumed. The tests wait for a
 * BannerView in each screen's banner container and call AdsInitializer.onInitializationComplete
 * after a screen is destroyed. They also read the detail WebView's last loaded HTML and count log
 * lines under AdsInitializer.TAG.
 */
package id.my.shianime.core

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.unity3d.services.banners.BannerView
import id.my.shianime.R
import id.my.shianime.idleUntil
import id.my.shianime.startStandInSite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import id.my.shianime.activity.anime.Activity as AnimeActivity
import id.my.shianime.activity.explore.Activity as ExploreActivity
import id.my.shianime.activity.main.Activity as MainActivity
import id.my.shianime.activity.search.Activity as SearchActivity

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Before
    fun site() = startStandInSite()

    private fun launch(cls: Class<out AppCompatActivity>, url: String? = null): AppCompatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        // The extra is added only when url is non-null.
        url?.let { intent.putExtra("url", it) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun eachScreenGetsABannerAfterInitialisation() {
        mapOf(
            MainActivity::class.java to R.id.fragment_home_ads_banner,
            ExploreActivity::class.java to R.id.activity_explore_ads_banner,
            SearchActivity::class.java to R.id.activity_search_ads_banner,
            AnimeActivity::class.java to R.id.fragment_detail_ads_banner_1,
        ).forEach { (cls, container) ->
            val activity = launch(cls, "https://shianime.test/anime/iron-blade-chronicles/")
            idleUntil {
                // findViewById can return null before the screen's layout holds the container, so
                // "== true" treats a missing container as not yet ready.
                activity.findViewById<ViewGroup>(container)?.let { it.childCount > 0 && it.getChildAt(0) is BannerView } == true
            }
        }
    }

    @Test
    fun initialisationThatEndsAfterTheScreenIsGoneIsIgnored() {
        // Covers the main screen and two anime URLs, a detail page and an episode page.
        listOf(
            MainActivity::class.java to null,
            AnimeActivity::class.java to "https://shianime.test/anime/iron-blade-chronicles/",
            AnimeActivity::class.java to "https://shianime.test/crimson-blade-episode-3/",
        ).forEach { (cls, url) ->
            val controller = Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).putExtra("url", url)).setup()
            // The screen is the primary navigation fragment of the first fragment's child manager;
            // "!!" fails if none is set.
            val screen = controller.get().supportFragmentManager.fragments[0].childFragmentManager.primaryNavigationFragment!!
            // The activity is paused, stopped and destroyed before the callback arrives. There is
            // no assertion: the test passes as long as the late callback throws nothing.
            controller.pause().stop().destroy()
            (screen as AdsInitializer).onInitializationComplete()
        }
    }

    @Test
    fun detailWebViewGetsCustomAd() {
        val activity = launch(AnimeActivity::class.java, "https://shianime.test/anime/iron-blade-chronicles/")
        val webView = activity.findViewById<WebView>(R.id.fragment_detail_ads_banner_custom)
        // lastLoadData stays null until loadData is called on the WebView.
        idleUntil { shadowOf(webView).lastLoadData != null }
        val data = shadowOf(webView).lastLoadData
        // The loaded HTML must contain the sponsor link and be loaded as "text/html".
        assertTrue(data.data.contains("https://sponsor.example/promo"))
        assertEquals("text/html", data.mimeType)
    }

    @Test
    fun streamInterstitialIsLoadedAndShown() {
        launch(AnimeActivity::class.java, "https://shianime.test/crimson-blade-episode-3/")
        // Waits for at least two log lines under the tag; the assertion then needs exactly two,
        // both "Interstitial_Android".
        idleUntil { ShadowLog.getLogsForTag(AdsInitializer.TAG).size >= 2 }
        assertEquals(listOf("Interstitial_Android", "Interstitial_Android"), ShadowLog.getLogsForTag(AdsInitializer.TAG).map { it.msg })
    }
}
