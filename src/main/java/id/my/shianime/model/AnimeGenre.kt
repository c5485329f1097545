/*
 * Genre with a display name; value and URL may be null.
 */
package id.my.shianime.model

import android.net.Uri

data class AnimeGenre(
    val name: String,
    val value: String?,
    val url: Uri? = null
)
