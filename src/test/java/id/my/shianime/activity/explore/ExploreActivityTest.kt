/*
 * Drives the explore screen under Robolectric. Each test opens the activity with a "page_type"
 * extra and waits until the view model reports loading false and the result list holds titles. It
 * then acts on the filter fields, chips, Next button and toolbar, and reads the results straight
 * from the views. pick calls a field's item click listener with a label's adapter position, so the
 * screen's own selection code runs just as it does for a tap. The last test calls parseExplorePage
 * on hand-built HTML to check its "next" flag.
 */
package id.my.shianime.activity.explore

import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import id.my.shianime.R
import id.my.shianime.activity.explore.adapter.ResultAdapter
import id.my.shianime.idleUntil
import id.my.shianime.parser.parseExplorePage
import id.my.shianime.startStandInSite
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import id.my.shianime.activity.search.Activity as SearchActivity

@RunWith(RobolectricTestRunner::class)
class ExploreActivityTest {
    /**
     * Set only by open, so every helper below needs open to have run first in the test.
     */
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Runs before each test; the titles and options asserted below are whatever
        // startStandInSite leaves reachable.
        startStandInSite()
    }

    private fun open(pageType: String) {
        // setup() moves the activity through create, start and resume before get() hands it back.
        activity = Robolectric.buildActivity(Activity::class.java, Intent().putExtra("page_type", pageType)).setup().get()
        waitLoaded()
    }

    /**
     * Both parts are required: a listing that yields no titles never meets this condition.
     */
    private fun waitLoaded() = idleUntil { vm().loading.value == false && titles().isNotEmpty() }
    /**
     * ViewModelProvider on the activity returns the instance already in the activity's store, so
     * this is the screen's own loading LiveData.
     */
    private fun vm() = ViewModelProvider(activity)[ActivityViewModel::class.java]
    private fun titles() =
        (activity.findViewById<RecyclerView>(R.id.activity_explore_recyclerview).adapter as ResultAdapter).currentList.map { it.title }
    private fun next() = activity.findViewById<MaterialButton>(R.id.activity_explore_button_next)
    private fun field(id: Int) = activity.findViewById<TextInputLayout>(id).editText as MaterialAutoCompleteTextView
    /**
     * Every child is cast to Chip; any other kind of child in the group would throw
     * ClassCastException.
     */
    private fun chips(id: Int) = activity.findViewById<ChipGroup>(id).let { g -> (0 until g.childCount).map { (g.getChildAt(it) as Chip) } }

    /** Picks label from the field's dropdown, as a tap on the list item does. */
    private fun pick(id: Int, label: String) {
        val input = field(id)
        // Parent and view are passed as null, so the activity's listener may rely only on the
        // position argument.
        @Suppress("UNCHECKED_CAST")
        input.onItemClickListener.onItemClick(null, null, (input.adapter as ArrayAdapter<String>).getPosition(label), 0)
    }

    @Test
    fun pageTypePresetsFiltersAndLoadsItsListing() {
        // Each list holds the status text, the type text, then the titles in display order. An
        // empty string means the preset leaves that field blank, as status does for "movie".
        val expected = mapOf(
            "updated" to listOf("Ongoing", "", "Silent Blade", "Crimson Blade", "Blade Academy", "Galaxy Courier"),
            "completed" to listOf("Completed", "", "Crimson Blade Movie: Red Dawn", "Cafe Under the Stars", "Crimson Blade: Lost Chapter", "Starfall Letters"),
            "movie" to listOf("", "Movie", "Crimson Blade Movie: Red Dawn", "Starfall Letters", "Paper Lanterns"),
        )
        // open replaces activity on each pass, so the dropdown checks after the loop read the last
        // screen opened, "movie".
        for ((pageType, values) in expected) {
            open(pageType)
            assertEquals(pageType, values, listOf(
                field(R.id.activity_explore_filter_input_status).text.toString(),
                field(R.id.activity_explore_filter_input_type).text.toString()
            ) + titles())
            assertEquals("Update terbaru", field(R.id.activity_explore_filter_input_order).text.toString())
            // Next is visible exactly when the page type is not "movie".
            assertEquals(pageType != "movie", next().visibility == View.VISIBLE)
        }
        // The dropdowns offer the options the page lists.
        val order = field(R.id.activity_explore_filter_input_order).adapter
        assertEquals(listOf("A-Z", "Z-A", "Update terbaru"), (0 until order.count).map { order.getItem(it) })
        val genres = field(R.id.activity_explore_filter_input_genre).adapter
        // Only the first three genre options are compared; the adapter may hold more.
        assertEquals(listOf("Action", "Adventure", "Comedy"), (0 until 3).map { genres.getItem(it) })
    }

    @Test
    fun chipsAndSingleValuesBecomeTheSubmittedQuery() {
        open("updated")
        pick(R.id.activity_explore_filter_input_genre, "Action")
        // Any filter edit disables Next until the filters are submitted again.
        assertFalse("an edit disables Next", next().isEnabled)
        // Picking "Action" a second time adds no second chip, so the group reads Action then
        // Comedy.
        pick(R.id.activity_explore_filter_input_genre, "Action")
        pick(R.id.activity_explore_filter_input_genre, "Comedy")
        assertEquals(listOf("Action", "Comedy"), chips(R.id.activity_explore_filter_input_genre_chips).map { it.text.toString() })
        // Closing chip index 1 removes Comedy, which leaves only Action in the submitted genres.
        chips(R.id.activity_explore_filter_input_genre_chips)[1].performCloseIconClick()
        pick(R.id.activity_explore_filter_input_season, "Fall 2024")
        pick(R.id.activity_explore_filter_input_studio, "Studio Kaze")
        // Clearing the status drops the "Ongoing" preset that "updated" put there.
        field(R.id.activity_explore_filter_input_status).setText("")
        // Not an option: sent as an empty type, which filters nothing.
        field(R.id.activity_explore_filter_input_type).setText("Special")
        // With Z-A ordering, "Crimson Blade Movie: Red Dawn" is listed before "Crimson Blade".
        field(R.id.activity_explore_filter_input_order).setText("Z-A")

        activity.findViewById<View>(R.id.activity_explore_filter_input_submit).performClick()
        // Submitting clears the list at once, before the new load finishes.
        assertEquals(emptyList<String>(), titles())
        waitLoaded()
        assertEquals(listOf("Crimson Blade Movie: Red Dawn", "Crimson Blade"), titles())
        assertTrue(next().isEnabled)
        // Next is enabled again but hidden, because the filtered result has no following page.
        assertEquals(View.GONE, next().visibility)
    }

    @Test
    fun nextAppendsTheFollowingPageWhileThereIsOne() {
        open("updated")
        assertEquals(View.VISIBLE, next().visibility)
        next().performClick()
        // waitLoaded would pass at once because the list is already filled, so this waits for more
        // than the first page's four titles.
        idleUntil { vm().loading.value == false && titles().size > 4 }
        // drop(4) skips the four titles of the first page; after these two appended titles there
        // is no further page.
        assertEquals(listOf("Moonlit Bakery", "Harbor Lights"), titles().drop(4))
        assertEquals(View.GONE, next().visibility)
    }

    @Test
    fun searchActionOpensSearchAndNavigationClosesFilterPanelFirst() {
        open("movie")
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.activity_explore_toolbar)
        // The search action is the toolbar menu item with id 0; performIdentifierAction returns
        // true only if an item handled it.
        assertTrue(toolbar.menu.performIdentifierAction(0, 0))
        assertEquals(SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val panel = activity.findViewById<View>(R.id.activity_explore_filter_input_container)
        activity.findViewById<View>(R.id.activity_explore_filter_container).performClick()
        assertEquals(View.VISIBLE, panel.visibility)
        // The navigation icon is the first ImageButton child of the toolbar.
        val navigation = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }
        // The first navigation tap only hides the open filter panel; the second one finishes the
        // activity.
        navigation.performClick()
        assertEquals(View.GONE, panel.visibility)
        assertFalse(activity.isFinishing)
        navigation.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nextFlagFollowsTheNextLink() {
        // Seven filter dropdowns with empty option lists, placed inside advancedsearch sec1 next
        // to an empty listupd and the hpage block.
        val dropdowns = "<div class=\"filter dropdown\"><ul class=\"dropdown-menu\"></ul></div>".repeat(7)
        // With the "Selanjutnya" link of class r the flag should be true; with no link it should
        // be false.
        val flags = listOf("<a class=\"r\" href=\"#\">Selanjutnya</a>", "").map { link ->
            var next: Any? = null
            parseExplorePage(Jsoup.parse("<div class=\"postbody\"><div class=\"listupd\"></div><div class=\"hpage\">$link</div>" +
                    "<div class=\"advancedsearch\"><div class=\"sec1\">$dropdowns</div></div></div>")) { next = it.getValue("next") }
            // A false flag is still non-null, so the wait ends in both cases. getValue throws if
            // the map has no "next" key.
            idleUntil { next != null }
            next
        }
        assertEquals(listOf(true, false), flags)
    }
}
