/*
 * Checks whether a URI's host matches one allowed domain, which is read from a remote text file
 * and cached in a public field. isHostAllowed uses the cached value or calls fetchAllowedHost,
 * which downloads and trims the text on the IO dispatcher and stores it.
 */
package id.my.shianime.helper

import android.net.Uri
import java.net.URL
import kotlin.io.readBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DomainChecker {

    private const val DOMAIN_REMOTE_URL = "https://config-host.example/domain.txt"
    var allowedHost: String? = null

    suspend fun isHostAllowed(uri: Uri?): Boolean {
        if (uri == null) return false
        val host = uri.host ?: return false
        val allowed = allowedHost ?: fetchAllowedHost()
        if (allowed.isEmpty()) return false
        // Matching ignores case. With "example.org", both "example.org" and "cdn.example.org"
        // pass, but "badexample.org" fails.
        return host.equals(allowed, true) || host.endsWith(".$allowed", true)
    }

    private suspend fun fetchAllowedHost(): String {
        return withContext(Dispatchers.IO) {
            try {
                val url = URL(DOMAIN_REMOTE_URL)
                val text = url.readBytes().toString(Charsets.UTF_8).trim()
                allowedHost = text
                text
            } catch (e: Exception) {
                // The field is not set on failure, so the empty result rejects this check and the
                // next call fetches again.
                e.printStackTrace()
                ""
            }
        }
    }
}
