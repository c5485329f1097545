package id.my.shianime

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import java.nio.file.Paths
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.SiteServer

/**
 * Starts the stand-in site (stubs/site) that surefire's argLine points the app's hosts at, and
 * drops the Application that AndroidViewModelFactory keeps in a static: Robolectric makes a new one
 * for each test, and view models must get that one.
 */
fun startStandInSite() {
    SiteServer.start(Paths.get(System.getProperty("standin.keystore")), "standin".toCharArray())
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
        .apply { isAccessible = true }.set(null, null)
}

/**
 * Runs the main looper until condition holds, while the app's requests run on their own threads.
 */
fun idleUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "Timed out waiting" }
        Thread.sleep(20)
    }
}

/**
 * Starts the activity that the manifest's MAIN/LAUNCHER intent names, as the launcher does.
 */
fun launchLauncherActivity(): AppCompatActivity {
    val context = RuntimeEnvironment.getApplication()
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(launch.component!!.className) as Class<AppCompatActivity>
    return Robolectric.buildActivity(activityClass, Intent(launch)).setup().get()
}
