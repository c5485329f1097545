package id.my.shianime

import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import id.my.shianime.model.Anime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command's host, `mvn -B test -Dtest=Start`; surefire's default run leaves it out. With
 * the stand-in site up it launches the app, lets the home page load and prints its three lists.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        startStandInSite()
        val activity = launchLauncherActivity()
        val lists = mapOf(
            R.id.fragment_home_title_updated to R.id.fragment_home_recyclerview_updated,
            R.id.fragment_home_title_completed to R.id.fragment_home_recyclerview_completed,
            R.id.fragment_home_title_movie to R.id.fragment_home_recyclerview_movie
        ).mapKeys { activity.findViewById<TextView>(it.key).text }.mapValues {
            @Suppress("UNCHECKED_CAST")
            activity.findViewById<RecyclerView>(it.value).adapter as ListAdapter<Anime, *>
        }
        idleUntil { lists.values.all { it.currentList.isNotEmpty() } }
        lists.forEach { (title, adapter) ->
            println("== $title")
            adapter.currentList.forEach { println("${it.title} | ${it.type} | ${it.episode}") }
        }
    }
}
