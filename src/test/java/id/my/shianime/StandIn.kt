package id.my.shianime

import android.os.Looper
import java.nio.file.Paths
import org.robolectric.Shadows.shadowOf
import standin.SiteServer

/**
 * Starts the stand-in site (stubs/site) that surefire's argLine points the app's hosts at.
 */
fun startStandInSite() {
    SiteServer.start(Paths.get(System.getProperty("standin.keystore")), "standin".toCharArray())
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
