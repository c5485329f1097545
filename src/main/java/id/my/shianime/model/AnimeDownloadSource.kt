/*
 * Pairs a quality label with download entries, each a string-keyed map.
 */
package id.my.shianime.model

data class AnimeDownloadSource(
    val quality: String,
    val downloads: List<Map<String, String>>,
)
