/*
 * Exercises the search activity under Robolectric. setUp starts the activity and lets the main
 * looper run for one second. submit types a query into the SearchView's edit text and sends
 * IME_ACTION_SEARCH, as the keyboard's search key does. The tests check first-page results and
 * Next paging, a blank query, back handling while the search view is open, and the "next" flag
 * that parseSearchPage reports.
 */
package id.my.shianime.activity.search

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.search.SearchView
import id.my.shianime.R
import id.my.shianime.activity.search.adapter.ResultAdapter
import id.my.shianime.idleUntil
import id.my.shianime.parser.parseSearchPage
import id.my.shianime.startStandInSite
import java.util.concurrent.TimeUnit
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        startStandInSite()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Runs the search view's start-up animation to its end before any test touches it.
        settle()
    }

    /** Lets the search view's show and hide animations finish. */
    private fun settle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    private fun vm() = ViewModelProvider(activity)[ActivityViewModel::class.java]
    private fun searchView() = activity.findViewById<SearchView>(R.id.activity_search_search_view)
    private fun next() = activity.findViewById<View>(R.id.activity_search_button_next)
    private fun titles() =
        (activity.findViewById<RecyclerView>(R.id.activity_search_recyclerview).adapter as ResultAdapter).currentList.map { it.title }

    private fun submit(query: String) {
        searchView().editText.setText(query)
        searchView().editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun submittedQueryShowsItsFirstPageAndNextAppendsTheRest() {
        submit("blade")
        idleUntil { vm().loading.value == false && titles().isNotEmpty() }
        assertEquals(listOf("Blade Academy", "Blade of the Moon", "Crimson Blade", "Crimson Blade Movie: Red Dawn"), titles())
        // Four titles make up the first page; Next is visible because another page follows.
        assertEquals(View.VISIBLE, next().visibility)

        next().performClick()
        idleUntil { vm().loading.value == false && titles().size > 4 }
        // drop(4) skips the first page; once these three are appended there is no further page, so
        // Next is gone.
        assertEquals(listOf("Crimson Blade: Lost Chapter", "Iron Blade Chronicles", "Silent Blade"), titles().drop(4))
        assertEquals(View.GONE, next().visibility)
    }

    @Test
    fun blankQueryLoadsNothing() {
        // A whitespace-only query counts as blank: no load starts, loading stays false and the
        // list stays empty.
        submit("  ")
        settle()
        assertEquals(false, vm().loading.value)
        assertEquals(emptyList<String>(), titles())
    }

    @Test
    fun backHidesAnOpenSearchViewHoldingAQueryElseCloses() {
        submit("blade")
        idleUntil { vm().loading.value == false && titles().isNotEmpty() }
        // The search view is shown again while it still holds the query.
        searchView().show()
        settle()
        assertTrue(searchView().isShowing)
        // The first back press only hides the search view; the second one finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertFalse(searchView().isShowing)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nextFlagFollowsTheNextLink() {
        // The "Berikutnya" link of class "next page-numbers" should give true; no link should give
        // false.
        val flags = listOf("<a class=\"next page-numbers\" href=\"#\">Berikutnya</a>", "").map { link ->
            var next: Any? = null
            parseSearchPage(Jsoup.parse("<div class=\"postbody\"><div class=\"listupd\"></div><div class=\"pagination\">$link</div></div>")) {
                next = it.getValue("next")
            }
            // A false flag is still non-null, so the wait ends in both cases.
            idleUntil { next != null }
            next
        }
        assertEquals(listOf(true, false), flags)
    }
}
