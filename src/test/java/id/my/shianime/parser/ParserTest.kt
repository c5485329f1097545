package id.my.shianime.parser

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParserTest {
    @Test
    fun parseHtmlStringDecodesOnlyAStringToken() {
        val results = mutableListOf<String>()
        listOf("\"<p>a<\\/p>\"", "{\"a\":1}", "42").forEach { parseHtmlString(it) { html -> results.add(html) } }
        assertEquals(listOf("<p>a</p>"), results)
    }

    @Test
    fun parseEmbedSourceTellsEmbedFromElement() {
        assertEquals(
            mapOf("type" to "embed", "value" to "https://player.example/e/1"),
            parseEmbedSource("<iframe src=\"https://player.example/e/1\"></iframe>")
        )
        val element = parseEmbedSource("<video><source src=x></video>")
        assertEquals("element", element["type"])
        assertEquals(true, element.getValue("value").startsWith("<video controlslist=\"nodownload\" poster=\"noposter\">"))
    }
}
