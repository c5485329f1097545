/*
 * Launches the activity named by the launcher intent, with the site from startStandInSite running,
 * and checks that the home screen's updated list view exists.
 */
package id.my.shianime

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherActivityShowsHome() {
        startStandInSite()
        val activity = launchLauncherActivity()

        assertNotNull(activity.findViewById<RecyclerView>(R.id.fragment_home_recyclerview_updated))
    }
}
