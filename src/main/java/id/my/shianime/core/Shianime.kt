/*
 * Fetches site pages as Jsoup documents while keeping track of which host is current. A saved host
 * in HostPreferences gates every page load, and the address each successful load ends up at is
 * saved again. When a load fails while online, a host read from a remote text file replaces the
 * saved one and the load is repeated against it. All network work runs in CoTask, and results or
 * errors come back through callbacks.
 */
package id.my.shianime.core

import android.content.Context
import android.net.Uri
import android.util.Log
import com.valvania.cotask.CoTask
import id.my.shianime.helper.isNetworkAvailable
import id.my.shianime.util.sharedpreferences.HostPreferences
import java.net.MalformedURLException
import java.net.URL
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class Shianime(val context: Context) {
    val title = this::class.java.name

    private val hostPrefs = HostPreferences(context)

    private val remoteDomainSourceUri: Uri = Uri.parse("https://domain-source.example/domain.txt")
    fun getPageDocument(url: Uri, callback: (Document) -> Unit, onError: ((Throwable) -> Unit)? = null) {
        CoTask {
            if (!context.isNetworkAvailable()) throw Exception("You are in offline mode.")
            if (hostPrefs.loadFromLocalHost() == null) throw Exception("No saved host available.")
            // A missing saved host or a mismatched one throws here, so the catch branch fetches
            // the remote host. For example, url host a and saved host b leads to remote host c
            // being saved, then a retry with host c.
            if (hostPrefs.loadFromLocalHost() != url.host) throw MalformedURLException("${url.host} is not the latest Shianime domain, please use ${hostPrefs.loadFromLocalHost()} instead.")
            return@CoTask Jsoup.connect(url.toString()).get().also {
                // Saves the document's final location, so a host reached through a redirect
                // becomes the saved one.
                hostPrefs.saveToLocalHost(Uri.parse(it.location()))
            }
        }.onResult {
            callback(it)
        }.catch {
            Log.e(TAG, "${it.message}")
            // When online, retry once with the host taken from the remote domain source
            if (!context.isNetworkAvailable()) onError?.invoke(it) else
                getRemoteHost({ host ->
                    // Once the url's host equals the remote one, the failure goes to onError.
                    if (!url.host.isNullOrBlank() && url.host.toString() != host)
                        getPageDocument(url.buildUpon().authority(host).build(), callback, onError)
                    else onError?.invoke(it)
                }, onError)
        }
    }

    fun getLocalOrRemoteHost(callback: (String) -> Unit, onError: ((Throwable) -> Unit)? = null) {
        // Uses the saved host when it is non-blank and only goes to the network otherwise.
        if (hostPrefs.loadFromLocalHost().isNullOrBlank()) getRemoteHost(callback, onError) else
            callback(hostPrefs.loadFromLocalHost()!!)
    }

    fun getRemoteHost(callback: (String) -> Unit, onError: ((Throwable) -> Unit)? = null) {
        CoTask {
            return@CoTask Uri.parse(URL(remoteDomainSourceUri.toString()).readText(Charsets.UTF_8))
        }.onResult {
            // Fetched text without a host goes to onError.
            if (!it.host.isNullOrBlank()) {
                // Saving here is what lets the retried page load pass the saved-host check.
                hostPrefs.saveToLocalHost(it)
                callback(it.host!!)
            } else onError?.invoke(MalformedURLException("No host in $remoteDomainSourceUri."))
        }.catch {
            Log.d(TAG, "${it.message}")
            onError?.invoke(it)
        }
    }

    /**
     * Null when no host has been saved yet.
     */
    fun getSavedHost() = hostPrefs.loadFromLocalHost()

    companion object {
        // Resolves to the companion's class name, ending in ".Companion".
        val TAG = this::class.java.canonicalName
    }
}
