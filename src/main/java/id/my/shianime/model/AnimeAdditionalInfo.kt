/*
 * Holds a named detail with an optional value and an optional link.
 */
package id.my.shianime.model

import android.net.Uri

data class AnimeAdditionalInfo(val name: String, val value: String?, val url: Uri? = null)
