/*
 * Checks DomainChecker.isHostAllowed, which allowed calls through runBlocking. allowedHost is
 * shared static state, so it is set to null after each test to keep one test's value out of the
 * next.
 */
package id.my.shianime.helper

import android.net.Uri
import id.my.shianime.startStandInSite
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DomainCheckerTest {
    @After
    fun reset() {
        DomainChecker.allowedHost = null
    }

    private fun allowed(uri: String?) = runBlocking { DomainChecker.isHostAllowed(uri?.let { Uri.parse(it) }) }

    @Test
    fun hostMatchesAllowedHostOrItsSubdomains() {
        DomainChecker.allowedHost = "shianime.test"
        // The exact host and a subdomain pass. badshianime.test fails because it only ends with
        // the same letters without a dot boundary, and a null URI fails.
        assertEquals(
            listOf(true, true, false, false),
            listOf("https://shianime.test/a/", "https://old.shianime.test/", "https://badshianime.test/", null).map(::allowed)
        )
    }

    @Test
    fun allowedHostIsReadFromConfigHost() {
        startStandInSite()
        // allowedHost is null here, so the check fills it in, and afterwards it holds
        // "shianime.test".
        assertEquals(true, allowed("https://old.shianime.test/"))
        assertEquals("shianime.test", DomainChecker.allowedHost)
    }
}
