/*
 * Tests the anime screen in five ways: loading a detail page, opening the stream screen from a
 * shared link or an episode pick, rejecting a foreign URL, the downloads sheet's rows and chips,
 * and sheets across recreation. The helpers launch the screen's Activity with any intent, read the
 * nav destination and the shown fragment, and wait for a bottom sheet's rows. Every wait goes
 * through idleUntil.
 */
package id.my.shianime.activity.anime

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.chip.ChipGroup
import id.my.shianime.R
import id.my.shianime.activity.anime.bottomsheet.BottomSheetDownloads
import id.my.shianime.activity.anime.bottomsheet.BottomSheetEpisodes
import id.my.shianime.idleUntil
import id.my.shianime.startStandInSite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

const val SITE = "https://shianime.test"

/**
 * setClass retargets whatever intent is given, including SEND and VIEW ones, at the anime
 * Activity. startStandInSite runs before every launch.
 */
fun launch(intent: Intent = Intent()): Activity {
    startStandInSite()
    intent.setClass(RuntimeEnvironment.getApplication(), Activity::class.java)
    return Robolectric.buildActivity(Activity::class.java, intent).setup().get()
}

/**
 * No action is set, so getUriFromIntent falls to its extraKey branch and reads the url extra.
 */
fun urlIntent(url: String) = Intent().putExtra("url", url)

/** The fragment the anime screen's nav host shows. */
val Activity.screen: Fragment
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_anime)!!
        .childFragmentManager.primaryNavigationFragment!!

val Activity.destination get() = findNavController(R.id.nav_host_fragment_content_anime).currentDestination!!.id

/** Waits for a shown bottom sheet of type T and returns its rows once laid out. */
inline fun <reified T : DialogFragment> Activity.sheetRows(): List<View> {
    idleUntil { screen.parentFragmentManager.fragments.any { it is T && it.view != null } }
    // The sheet's root is expected to be a ViewGroup whose first child is the RecyclerView; any
    // other layout fails the cast.
    val list = screen.parentFragmentManager.fragments.first { it is T }.requireView() as ViewGroup
    val recycler = list.getChildAt(0) as RecyclerView
    idleUntil { recycler.childCount > 0 }
    // Only laid-out children are returned, so a long list yields the visible rows, not every
    // adapter item.
    return (0 until recycler.childCount).map { recycler.getChildAt(it) }
}

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

@RunWith(RobolectricTestRunner::class)
class DetailTest {
    private fun detail(): Activity = launch(urlIntent("$SITE/anime/iron-blade-chronicles/")).also {
        idleUntil { it.findViewById<TextView>(R.id.fragment_detail_title).text.isNotEmpty() }
    }

    @Test
    fun detailLoadsOrOpensStreamOrRejects() {
        val activity = detail()
        assertEquals("Iron Blade Chronicles", activity.window.decorView.text(R.id.fragment_detail_title))
        assertEquals("Tetsu no Yaiba Senki", activity.window.decorView.text(R.id.fragment_detail_alternative_title))
        assertEquals("An old general and his iron sword defend the last free city of the north.",
            activity.window.decorView.text(R.id.fragment_detail_synopsis_body))
        assertFalse("up on the first screen is left to the system", activity.onSupportNavigateUp())
        mapOf(R.id.fragment_detail_cover to "iron-blade-chronicles-cover.jpg", R.id.fragment_detail_thumbnail to "iron-blade-chronicles.jpg")
            .forEach { (id, image) ->
                val request = activity.findViewById<ImageView>(id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
                // The comma after the file name in Glide's request text ends the model, so the URL
                // must match right to its end.
                assertTrue("$request", request.toString().contains("model=$SITE/images/$image,"))
            }

        // A plain-text SEND carries the URL in EXTRA_TEXT, and an episode URL there is expected to
        // land on the stream screen.
        val shared = launch(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$SITE/crimson-blade-episode-3/"))
        idleUntil { shared.destination == R.id.FragmentStream }

        val other = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/x")))
        // The ?. keeps the wait going while no snackbar exists yet.
        idleUntil { other.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Unsupported URL." }
        assertEquals(R.id.FragmentDetail, other.destination)
    }

    @Test
    fun episodesSheetPickOpensStream() {
        val activity = detail()
        activity.findViewById<View>(R.id.fragment_detail_show_episodes).performClick()
        val rows = activity.sheetRows<BottomSheetEpisodes>()
        assertEquals("Episode 12", rows[0].text(R.id.recyclerview_episode_type_1_title))
        // The first row is episode 12, so the list is expected newest first.
        assertEquals("June 22, 2024", rows[0].text(R.id.recyclerview_episode_type_1_date))
        rows[0].performClick()
        idleUntil { activity.destination == R.id.FragmentStream }
        // The stream screen receives the picked episode's page URL as its url argument.
        assertEquals("$SITE/iron-blade-chronicles-episode-12/", activity.screen.requireArguments().getString("url"))
    }

    @Test
    fun batchDownloadsSheetHasRowPerQualityAndChipPerSource() {
        val activity = detail()
        val menu = activity.findViewById<BottomAppBar>(R.id.fragment_detail_menu).menu
        menu.performIdentifierAction(R.id.action_download, 0)
        // rows is a lambda, so each call reads the rows again after the adapter rebinds them.
        val rows = { activity.sheetRows<BottomSheetDownloads>().map { row ->
            val chips = row.findViewById<ChipGroup>(R.id.recyclerview_download_type_1_source_container)
            row.text(R.id.recyclerview_download_type_1_quality) to (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() }
        } }
        val expected = listOf("480p" to listOf("GDrive", "Mega"), "720p" to listOf("GDrive", "Mega"), "1080p" to listOf("GDrive"))
        assertEquals(expected, rows())
        // Rows bound again into their old views keep only their own chips.
        val recycler = activity.sheetRows<BottomSheetDownloads>()[0].parent as RecyclerView
        // Every row is rebound into its existing view. If chips were added without clearing, the
        // 480p row would read GDrive, Mega, GDrive, Mega and fail the comparison.
        recycler.adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(expected, rows())
    }

    @Test
    fun recreationClosesAnOpenSheetThatOpensAgain() {
        startStandInSite()
        val controller = Robolectric.buildActivity(Activity::class.java, urlIntent("$SITE/anime/iron-blade-chronicles/")).setup()
        idleUntil { controller.get().findViewById<TextView>(R.id.fragment_detail_title).text.isNotEmpty() }
        // Each opener runs against controller.get(), so the second sheet opens on the recreated
        // activity, showing that opening still works after recreation.
        listOf<(Activity) -> Unit>(
            { it.findViewById<View>(R.id.fragment_detail_show_episodes).performClick() },
            { it.findViewById<BottomAppBar>(R.id.fragment_detail_menu).menu.performIdentifierAction(R.id.action_download, 0) },
        ).forEach { open ->
            open(controller.get())
            // DialogFragment matches either sheet type, so this waits until whichever sheet is
            // open has rows.
            controller.get().sheetRows<DialogFragment>()
            controller.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.FragmentDetail, controller.get().destination)
            assertTrue(controller.get().screen.parentFragmentManager.fragments.none { it is DialogFragment })
        }
    }
}
