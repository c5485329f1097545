/*
 * Holds an anime's link, cover and text fields. The optional text fields default to empty strings,
 * while id, episode, episodes, genres and details default to null.
 */
package id.my.shianime.model

import android.net.Uri

data class Anime(
    val id: String? = null,
    val url: Uri,
    val cover: String?,
    val thumbnail: String? = "",
    val title: String?,
    val alternativeTitle: String? = "",
    val type: String? = "",
    val synopsis: String? = "",
    val episode: String? = null,
    val episodes: List<AnimeEpisode>? = null,
    val downloadBatchSources: List<AnimeDownloadSource> = listOf(),
    val genres: List<AnimeGenre>? = null,
    val details: List<AnimeAdditionalInfo>? = null,
)
