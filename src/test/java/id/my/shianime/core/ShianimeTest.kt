/*
 * Tests the Shianime page loader and its host handling together with HostPreferences. Each test
 * saves a host and then calls getLocalOrRemoteHost or getPageDocument with callbacks that store
 * their result in a local variable. load waits through idleUntil until the success callback has
 * set the document and returns it. The tests cover a saved host used as it is, a page on another
 * host fetched again on the remote host, errors reaching onError, and the host saved after a
 * redirect.
 */
package id.my.shianime.core

import android.net.Uri
import id.my.shianime.idleUntil
import id.my.shianime.startStandInSite
import id.my.shianime.util.sharedpreferences.HostPreferences
import org.jsoup.HttpStatusException
import org.jsoup.nodes.Document
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShianimeTest {
    private val application by lazy { RuntimeEnvironment.getApplication() }
    private val hostPrefs by lazy { HostPreferences(application) }
    /**
     * Lazy, so Shianime is built with the application only when a test first uses it.
     */
    private val shianime by lazy { Shianime(application) }

    @Before
    fun setUp() = startStandInSite()

    private fun load(url: String): Document {
        var document: Document? = null
        // No error callback is passed here, so load suits only pages expected to succeed.
        shianime.getPageDocument(Uri.parse(url), { document = it })
        idleUntil { document != null }
        return document!!
    }

    @Test
    fun savedHostIsUsedAsItIs() {
        hostPrefs.saveToLocalHost(Uri.parse("https://mirror.shianime.test"))
        var host: String? = null
        shianime.getLocalOrRemoteHost({ host = it })
        // There is no wait before the assertion, so with a saved host the callback must run before
        // getLocalOrRemoteHost returns.
        assertEquals("mirror.shianime.test", host)
    }

    @Test
    fun pageOnAnotherHostIsRetriedOnceOnTheRemoteHost() {
        hostPrefs.saveToLocalHost(Uri.parse("https://shianime.test"))
        val document = load("https://other.shianime.test/anime/iron-blade-chronicles/")
        // The page was requested on other.shianime.test, but the document's location is on the
        // saved host shianime.test.
        assertEquals("https://shianime.test/anime/iron-blade-chronicles/", document.location())
    }

    @Test
    fun failureOnTheRemoteHostReachesOnError() {
        hostPrefs.saveToLocalHost(Uri.parse("https://shianime.test"))
        // Missing on the remote host, and missing again after the retry on the remote host.
        listOf("https://shianime.test/anime/no-such-anime/", "https://other.shianime.test/anime/no-such-anime/").forEach { url ->
            var error: Throwable? = null
            // The success callback fails the test; each URL must end in onError with an
            // HttpStatusException.
            shianime.getPageDocument(Uri.parse(url), { fail("no page expected") }, { error = it })
            idleUntil { error != null }
            assertTrue("$error", error is HttpStatusException)
        }
    }

    @Test
    fun redirectSavesTheHostThePageEndsOn() {
        hostPrefs.saveToLocalHost(Uri.parse("https://old.shianime.test"))
        load("https://old.shianime.test/anime/iron-blade-chronicles/")
        // After the redirect the saved host is the one the page ended on, not the old host.
        assertEquals("shianime.test", hostPrefs.loadFromLocalHost())
    }
}
