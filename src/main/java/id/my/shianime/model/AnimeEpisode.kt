/*
 * Episode record keyed by URI, number and title; other fields default to empty or null.
 */
package id.my.shianime.model

import android.net.Uri

data class AnimeEpisode(
    val uri: Uri,
    val number: String,
    val title: String,
    val date: String = "",
    val anime: Anime? = null,
    val streamSources: List<AnimeStreamSource> = emptyList(),
    val downloadSources: List<AnimeDownloadSource> = emptyList(),
)
