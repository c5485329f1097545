/*
 * Launches the main activity under Robolectric and checks the home screen. It covers the three
 * RecyclerViews for updated, completed and movie anime, the offline snackbar with its retry
 * action, the buttons that open the explore screen, and the drawer and toolbar menus. list reads
 * an adapter's currentList, and homeLoaded is true only when all three lists have entries, which
 * is what the loading tests wait for. Started intents are read back in click order through the
 * application shadow.
 */
package id.my.shianime.activity.main

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import id.my.shianime.R
import id.my.shianime.idleUntil
import id.my.shianime.model.Anime
import id.my.shianime.startStandInSite
import id.my.shianime.util.sharedpreferences.HostPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Lazy, so the application is fetched only when a test first uses it, after Robolectric has
     * created it.
     */
    private val application by lazy { RuntimeEnvironment.getApplication() }

    @Before
    fun setUp() = startStandInSite()

    private fun AppCompatActivity.list(id: Int): List<Anime> =
        @Suppress("UNCHECKED_CAST")
        (findViewById<RecyclerView>(id).adapter as ListAdapter<Anime, *>).currentList

    private fun AppCompatActivity.homeLoaded() = listOf(
        R.id.fragment_home_recyclerview_updated,
        R.id.fragment_home_recyclerview_completed,
        R.id.fragment_home_recyclerview_movie
    ).all { list(it).isNotEmpty() }

    private fun launch() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun firstRunReadsTheDomainSourceAndFillsTheThreeLists() {
        val activity = launch()
        idleUntil { activity.homeLoaded() }

        // No host is saved before launch, yet after loading the saved host is "shianime.test", so
        // the first run stores the host it used.
        assertEquals("shianime.test", HostPreferences(application).loadFromLocalHost())
        val updated = activity.list(R.id.fragment_home_recyclerview_updated).first()
        // Checks title, type and episode label of the first updated entry; its url is the absolute
        // page address.
        assertEquals(listOf("Silent Blade", "TV", "Episode 24"), listOf(updated.title, updated.type, updated.episode))
        assertEquals("https://shianime.test/anime/silent-blade/", updated.url.toString())
        assertTrue(activity.list(R.id.fragment_home_recyclerview_completed).any { it.title == "Iron Blade Chronicles" })
        assertEquals(
            listOf("Crimson Blade Movie: Red Dawn", "Starfall Letters", "Paper Lanterns"),
            activity.list(R.id.fragment_home_recyclerview_movie).map { it.title }
        )
        // getChildAt(0) is the first laid-out row, so this also checks that the bound view shows
        // the title.
        val row = activity.findViewById<RecyclerView>(R.id.fragment_home_recyclerview_updated).getChildAt(0)
        assertEquals("Silent Blade", row.findViewById<TextView>(R.id.recyclerview_anime_type_2_title).text)
    }

    @Test
    fun offlineShowsTheErrorAndRetryReloads() {
        // The current network info is kept so that it can be restored before the retry.
        val connectivity = shadowOf(application.getSystemService(ConnectivityManager::class.java))
        val network = application.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // A null active network makes the app see no connection at launch.
        connectivity.setActiveNetworkInfo(null)
        val activity = launch()
        val message = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        idleUntil { message() != null }
        assertEquals("You are in offline mode.", message()!!.text)

        // The network is restored before the snackbar action is tapped, so the reload can fill all
        // three lists.
        connectivity.setActiveNetworkInfo(network)
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        idleUntil { activity.homeLoaded() }
    }

    @Test
    fun buttonsOpenExploreWithTheirPageType() {
        val activity = launch()
        mapOf(
            R.id.fragment_home_button_updated to "updated",
            R.id.fragment_home_button_completed to "completed",
            R.id.fragment_home_button_movie to "movie"
        ).forEach { (button, pageType) ->
            activity.findViewById<View>(button).performClick()
            // nextStartedActivity removes the intent it returns, so each pass reads the intent
            // started by that pass's click.
            val started = shadowOf(application).nextStartedActivity
            assertEquals(id.my.shianime.activity.explore.Activity::class.java.name, started.component!!.className)
            assertEquals(pageType, started.getStringExtra("page_type"))
        }
    }

    @Test
    fun drawerOpensTheSitePagesAndToolbarNotifies() {
        // The saved host is the base for the drawer links: each item opens an ACTION_VIEW intent
        // for that host plus its path.
        HostPreferences(application).saveToLocalHost(android.net.Uri.parse("https://shianime.test"))
        val activity = launch()
        val drawer = activity.findViewById<NavigationView>(R.id.activity_main_nav_view)
        mapOf(
            R.id.drawer_main_request to "https://shianime.test/req/",
            R.id.drawer_main_report to "https://shianime.test/report/",
            R.id.drawer_main_ads to "https://shianime.test/ads/",
            R.id.drawer_main_dmca to "https://shianime.test/dmca/"
        ).forEach { (item, url) ->
            drawer.menu.performIdentifierAction(item, 0)
            val started = shadowOf(application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(url, started.dataString)
        }

        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
            .performIdentifierAction(R.id.action_notification, 0)
        // Only checks that the notification action shows a toast with some text.
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }
}
