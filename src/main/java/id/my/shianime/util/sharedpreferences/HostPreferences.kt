/*
 * Keeps one host name in a private SharedPreferences file, storing only the host part of a given
 * Uri and reading it back as a string.
 */
package id.my.shianime.util.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.content.edit

class HostPreferences(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("host_prefs", Context.MODE_PRIVATE)

    fun loadFromLocalHost(): String? = prefs.getString("host", null)

    fun saveToLocalHost(newHost: Uri): String {
        // A missing or blank host returns an empty string and leaves any stored host unchanged.
        if (newHost.host.isNullOrBlank()) return ""
        prefs.edit { putString("host", newHost.host) }
        return newHost.host!!
    }

    companion object {
        val TAG = this::class.java.canonicalName
    }

}
