/*
 * Calls the parsers directly on literal strings and Jsoup documents. parseHtmlString and
 * parseAnimeDetailPage deliver their results to a callback, while parseEmbedSource returns a map
 * with "type" and "value" keys.
 */
package id.my.shianime.parser

import id.my.shianime.idleUntil
import id.my.shianime.model.Anime
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParserTest {
    @Test
    fun parseHtmlStringDecodesOnlyAStringToken() {
        val results = mutableListOf<String>()
        // Only the JSON string token produces a callback, with its escaped slash restored; the
        // object and the number produce none. The check follows with no wait, so the callback runs
        // before the call returns.
        listOf("\"<p>a<\\/p>\"", "{\"a\":1}", "42").forEach { parseHtmlString(it) { html -> results.add(html) } }
        assertEquals(listOf("<p>a</p>"), results)
    }

    @Test
    fun parseEmbedSourceTellsEmbedFromElement() {
        assertEquals(
            mapOf("type" to "embed", "value" to "https://player.example/e/1"),
            parseEmbedSource("<iframe src=\"https://player.example/e/1\"></iframe>")
        )
        // Markup without an iframe gives type "element", and the value is rebuilt starting with a
        // video tag that has controlslist="nodownload" and poster="noposter".
        val element = parseEmbedSource("<video><source src=x></video>")
        assertEquals("element", element["type"])
        assertEquals(true, element.getValue("value").startsWith("<video controlslist=\"nodownload\" poster=\"noposter\">"))
    }

    @Test
    fun detailPageWithoutArticleIsSkippedAndEmptyDownloadGroupsDropped() {
        var skipped: Anime? = null
        // With no article element the callback should never run, so skipped must stay null.
        parseAnimeDetailPage(Jsoup.parse("<div class='postbody'><p>No article</p></div>")) { skipped = it }
        var parsed: Anime? = null
        // The article id "post-7" gives id "7". The 360p group has no link, so it is dropped,
        // leaving only 720p with its single GDrive entry.
        parseAnimeDetailPage(Jsoup.parse("<div class='postbody'><article id='post-7'><div class='bixbox'><div class='mctnx'><div class='soradlg'>" +
            "<div class='soraurlx'><strong>360p</strong></div>" +
            "<div class='soraurlx'><strong>720p</strong><a href='https://files.example/a.zip'>GDrive</a></div>" +
            "</div></div></div></article></div>")) { parsed = it }
        idleUntil { parsed != null }
        Thread.sleep(200)  // the first parse, started earlier, has long finished by now
        idleUntil { true }
        assertNull(skipped)
        assertEquals("7", parsed!!.id)
        assertEquals(listOf("720p"), parsed!!.downloadBatchSources.map { it.quality })
        assertEquals(listOf(mapOf("source" to "GDrive", "url" to "https://files.example/a.zip")), parsed!!.downloadBatchSources[0].downloads)
    }
}
