/*
 * Pulls a link from an incoming intent. A view action yields its data, a plain-text send yields
 * the shared text, and anything else, including a null intent, falls back to the given string
 * extra. getUriFromIntent parses the result into a Uri, while getRawStringFromIntent returns the
 * same source unparsed.
 */
package id.my.shianime.helper

import android.content.Intent
import android.net.Uri

fun getUriFromIntent(intent: Intent?, extraKey: String = "url"): Uri? {
    val action = intent?.action
    val type = intent?.type
    return when {
        action == Intent.ACTION_VIEW -> {
            intent?.data
        }

        // A send of any other type falls through to the extra-key branch.
        action == Intent.ACTION_SEND && type == "text/plain" -> {
            val dataString = intent?.getStringExtra(Intent.EXTRA_TEXT)
            dataString?.let { Uri.parse(it) }
        }

        else -> {
            val dataString = intent?.getStringExtra(extraKey)
            dataString?.let { Uri.parse(it) }
        }
    }
}

fun getRawStringFromIntent(intent: Intent?, extraKey: String): String? {
    val action = intent?.action
    val type = intent?.type
    return when {
        action == Intent.ACTION_VIEW -> {
            intent?.dataString
        }

        action == Intent.ACTION_SEND && type == "text/plain" -> {
            intent?.getStringExtra(Intent.EXTRA_TEXT)
        }

        else -> {
            intent?.getStringExtra(extraKey)
        }
    }
}
