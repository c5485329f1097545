/*
 * Checks, under Robolectric, that an uncaught exception on a background thread restarts the
 * launcher's activity in a new task and kills the process.
 */
package id.my.shianime

import android.content.Intent
import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun uncaughtExceptionRestartsLaunchActivity() {
        val application = RuntimeEnvironment.getApplication()
        // join makes the thread's exception handler finish before the started intent is read.
        Thread { throw IllegalStateException("crash") }.apply { start(); join() }

        val restart = shadowOf(application).nextStartedActivity
        assertEquals(id.my.shianime.activity.main.Activity::class.java.name, restart.component!!.className)
        // Only NEW_TASK is checked, so other flags may be set as well.
        assertNotEquals(0, restart.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        // Robolectric's shadow only records the kill; the test JVM goes on.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
