package id.my.shianime.activity.anime

import id.my.shianime.idleUntil
import id.my.shianime.model.Anime
import id.my.shianime.parser.parseAnimeDetailPage
import id.my.shianime.parser.parseEmbedSource
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParserTest {
    @Test
    fun detailPageWithoutArticleIsSkippedAndEmptyDownloadGroupsDropped() {
        var skipped: Anime? = null
        parseAnimeDetailPage(Jsoup.parse("<div class='postbody'><p>No article</p></div>")) { skipped = it }
        var parsed: Anime? = null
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

    @Test
    fun embedSourceTellsIframeFromElement() {
        assertEquals(mapOf("type" to "embed", "value" to "https://shianime.test/embed/x-1/"),
            parseEmbedSource("<iframe src='https://shianime.test/embed/x-1/' allowfullscreen></iframe>"))
        assertEquals(mapOf("type" to "element", "value" to "<video controls poster=\"noposter\" controlslist=\"nodownload\"></video>"),
            parseEmbedSource("<video controls poster='p.jpg'></video>"))
    }
}
