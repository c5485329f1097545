/*
 * Pairs a stream's title with its source string.
 */
package id.my.shianime.model

data class AnimeStreamSource(
    val title: String,
    val source: String,
)
