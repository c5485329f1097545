/*
 * Turns fetched Jsoup documents into model objects: listing pages become lists of Anime, a detail
 * page becomes one Anime with episodes and batch downloads, and an episode page becomes an
 * AnimeEpisode with stream and download sources. Each page parser does its scraping inside a
 * CoTask and passes the result to the caller's callback through onResult, so none of them returns
 * a value. The listing parsers read each article with nearly the same selectors for id, link,
 * cover, title, type and episode. parseEmbedSource and parseHtmlString are plain synchronous
 * helpers for stream markup: one tells an iframe embed from a bare media element, the other
 * unwraps a JSON string literal.
 */
package id.my.shianime.parser

import android.net.Uri
import android.util.JsonReader
import android.util.JsonToken
import android.util.Log

import com.valvania.cotask.CoTask

import id.my.shianime.model.Anime
import id.my.shianime.model.AnimeDownloadSource
import id.my.shianime.model.AnimeEpisode
import id.my.shianime.model.AnimeStreamSource

import java.io.IOException
import java.io.StringReader

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * Home page sections are told apart only by position among the .bixbox blocks: the first fills
 * "updated", the second "completed", the third "movie"; any later blocks are ignored and a missing
 * block leaves its list empty. Completed entries get no type, and each section reads title and
 * episode with its own selectors. A page without .postbody throws at the `!!`.
 */
fun parseMainPage(
    doc: Document, callback: (Map<String, List<Anime>>) -> Unit
) {
    CoTask {
        // The three keys exist from the start, so getValue below cannot fail and callers can read
        // every key even when a section had no articles.
        val data = mutableMapOf<String, List<Anime>>(
            "updated" to mutableListOf(),
            "completed" to mutableListOf(),
            "movie" to mutableListOf()
        )
        val bixbox = doc.selectFirst(".postbody")!!.select(".bixbox")
        bixbox.forEachIndexed { index, element ->
            if (index == 0) {  // Update terbaru
                element.select("article").forEach { article ->
                    val newData = Anime(
                        id = article.selectFirst("a")?.attr("rel"),
                        url = Uri.parse(article.selectFirst("a")?.attr("href")),
                        cover = article.selectFirst("img")?.attr("src"),
                        title = article.selectFirst(".eggtitle")?.text(),
                        type = article.selectFirst(".eggtype")?.text(),
                        episode = article.selectFirst(".eggepisode")?.text(),
                    )
                    // plus builds a new read-only list with the entry appended, and that list
                    // replaces the stored one; order follows the article order in the page.
                    data["updated"] = data.getValue("updated").plus(arrayListOf(newData))
                }
            } else if (index == 1) {  // Completed anime
                element.select("article").forEach { article ->
                    val newData = Anime(
                        id = article.selectFirst("a")?.attr("rel"),
                        url = Uri.parse(article.selectFirst("a")?.attr("href")),
                        cover = article.selectFirst("img")?.attr("src"),
                        title = article.selectFirst("h2[itemprop='headline']")?.text(),
                        episode = article.selectFirst("div.tt > span > i")?.text(),
                    )
                    data["completed"] = data.getValue("completed").plus(arrayListOf(newData))
                }
            } else if (index == 2) {  // Movie
                element.select("article").forEach { article ->
                    val newData = Anime(
                        id = article.selectFirst("a")?.attr("rel"),
                        url = Uri.parse(article.selectFirst("a")?.attr("href")),
                        cover = article.selectFirst("img")?.attr("src"),
                        title = article.selectFirst("h2[itemprop='headline']")?.text(),
                        type = article.selectFirst(".typez")?.text(),
                        episode = article.selectFirst("span.epx")?.text(),
                    )
                    data["movie"] = data.getValue("movie").plus(arrayListOf(newData))
                }
            }
        }
        return@CoTask data
    }.onResult {
        if (it.isNotEmpty()) callback(it)
    }
}

/**
 * Besides the item list, the explore page yields filter options as label/value maps and a "next"
 * flag. Filters are read by dropdown position, so a page with fewer than seven dropdowns throws
 * IndexOutOfBoundsException, and any option lacking a label or input throws at its `!!`.
 */
fun parseExplorePage(
    doc: Document, callback: (Map<String, Any>) -> Unit
) {
    CoTask {
        val data = mutableMapOf<String, Any>(
            "items" to mutableListOf<Anime>(),
            "genres" to mutableListOf<Map<String, String>>(),
            "season" to mutableListOf<Map<String, String>>(),
            "studio" to mutableListOf<Map<String, String>>(),
            "status" to mutableListOf<Map<String, String>>(),
            "type" to mutableListOf<Map<String, String>>(),
            "order" to mutableListOf<Map<String, String>>(),
            "next" to false
        )

        // Explore items
        val articles = doc.selectFirst(".postbody")!!.select(".listupd > article")
        articles.forEach { article ->
            val newData = Anime(
                id = article.selectFirst("a")?.attr("rel"),
                url = Uri.parse(article.selectFirst("a")?.attr("href")),
                cover = article.selectFirst("img")?.attr("src"),
                title = article.selectFirst("h2[itemprop='headline']")?.text(),
                type = article.selectFirst(".typez")?.text(),
                episode = article.selectFirst("span.epx")?.text(),
            )
            // The unchecked cast holds because "items" is only ever assigned a List<Anime>.
            data["items"] = (data.getValue("items") as List<Anime>).plus(arrayListOf(newData))
        }

        // Positions 0 to 4 are genres, season, studio, status and type, and position 6 is order
        // by; the sections below depend on this order.
        val filters = doc.select(".postbody .advancedsearch .sec1 .filter.dropdown")

        //  Filter - Genres
        val genres = mutableListOf<Map<String, String>>()
        // filters[0] ==> Genres
        filters[0].select("ul.dropdown-menu li").forEach {
            genres.add(
                mapOf(
                    "label" to it.selectFirst("label")!!.text(),
                    "value" to it.selectFirst("input")!!.attr("value")
                )
            )
        }
        // Replaces the empty placeholder list, so the key holds the options just read.
        data["genres"] = genres

        // Filter - Season
        val season = mutableListOf<Map<String, String>>()
        // filters[1] ==> Season
        filters[1].select("ul.dropdown-menu li").forEach {
            season.add(
                mapOf(
                    "label" to it.selectFirst("label")!!.text(),
                    "value" to it.selectFirst("input")!!.attr("value")
                )
            )
        }
        data["season"] = season

        // Filter - Studio
        val studio = mutableListOf<Map<String, String>>()
        // filters[2] ==> Studio
        filters[2].select("ul.dropdown-menu li").forEach {
            studio.add(
                mapOf(
                    "label" to it.selectFirst("label")!!.text(),
                    "value" to it.selectFirst("input")!!.attr("value")
                )
            )
        }
        data["studio"] = studio

        // Filter - Status
        val status = mutableListOf<Map<String, String>>()
        // filters[3] ==> Status
        filters[3].select("ul.dropdown-menu li").forEach {
            status.add(
                mapOf(
                    "label" to it.selectFirst("label")!!.text(),
                    "value" to it.selectFirst("input")!!.attr("value")
                )
            )
        }
        data["status"] = status

        // Filter - Type
        val type = mutableListOf<Map<String, String>>()
        // filters[4] ==> Type
        filters[4].select("ul.dropdown-menu li").forEach {
            type.add(
                mapOf(
                    "label" to it.selectFirst("label")!!.text(),
                    "value" to it.selectFirst("input")!!.attr("value")
                )
            )
        }
        data["type"] = type

        // Filter - Order by
        val order = mutableListOf<Map<String, String>>()
        // filters[6] ==> Order by
        filters[6].select("ul.dropdown-menu li").forEach {
            // Order options come from the seventh dropdown; the sixth, index 5, is never read, so
            // its options do not reach the result.
            order.add(
                mapOf(
                    "label" to it.selectFirst("label")!!.text(),
                    "value" to it.selectFirst("input")!!.attr("value")
                )
            )
        }
        data["order"] = order

        // Next page
        doc.selectFirst(".hpage a.r")?.text()?.let {
            // "next" turns true only when the right-hand pager link text, trimmed and lowercased,
            // contains "selanjutnya"; a missing link or any other text leaves it false.
            if (it.trim().lowercase().contains("selanjutnya"))
                data["next"] = true
        }

        return@CoTask data
    }.onResult {
        if (it.isNotEmpty()) callback(it)
    }
}

/**
 * Search results use the same article selectors as the explore page but a different pager, and no
 * filters are read.
 */
fun parseSearchPage(
    doc: Document, callback: (Map<String, Any>) -> Unit
) {
    CoTask {
        val data = mutableMapOf<String, Any>(
            "items" to mutableListOf<Anime>(),
            "next" to false
        )
        val articles = doc.selectFirst(".postbody")!!.select(".listupd > article")
        articles.forEach { article ->
            val newData = Anime(
                id = article.selectFirst("a")?.attr("rel"),
                url = Uri.parse(article.selectFirst("a")?.attr("href")),
                cover = article.selectFirst("img")?.attr("src"),
                title = article.selectFirst("h2[itemprop='headline']")?.text(),
                type = article.selectFirst(".typez")?.text(),
                episode = article.selectFirst("span.epx")?.text(),
            )
            data["items"] = (data.getValue("items") as List<Anime>).plus(arrayListOf(newData))
        }

        // Next page
        doc.selectFirst(".pagination a.next.page-numbers")?.text()?.let {
            // For example, a link text of " Berikutnya » " becomes "berikutnya »", which contains
            // the word, so "next" is true.
            if (it.trim().lowercase().contains("berikutnya"))
                data["next"] = true
        }

        return@CoTask data

    }.onResult {
        if (it.isNotEmpty()) callback(it)
    }
}

/**
 * Builds one Anime from the detail page; if .postbody has no article the task yields null and the
 * callback is skipped.
 */
fun parseAnimeDetailPage(doc: Document, callback: (Anime) -> Unit) {
    CoTask {
        val postbody = doc.selectFirst(".postbody")!!
        val article = postbody.selectFirst("article") ?: return@CoTask null

        // Episode list
        val episodeList = mutableListOf<AnimeEpisode>()
        // Episodes keep document order; select(...).text() gives an empty string rather than null
        // when a part is missing, so number, title and date are never null.
        article.select(".epcheck .eplister ul li a")
            .forEach {
                episodeList.add(
                    AnimeEpisode(
                        uri = Uri.parse(it.attr("href")),
                        number = it.select(".epl-num").text(),
                        title = it.select(".epl-title").text(),
                        date = it.select(".epl-date").text(),
                    )
                )
            }

        // Download sources
        val downloadSources = mutableListOf<AnimeDownloadSource>()
        // Each .soraurlx block becomes one AnimeDownloadSource named by its strong text, holding
        // one source/url map per link, with the link's own text as the source.
        article.select(".bixbox .mctnx .soradlg .soraurlx").forEach {
            val sourceList = mutableListOf<Map<String, String>>()
            it.select("a").forEach { aTag ->
                sourceList.add(
                    mapOf("source" to aTag.ownText(), "url" to aTag.attr("href"))
                )
            }

            // Blocks without links are dropped; a block with links but no strong element throws at
            // the `!!`.
            if (sourceList.isNotEmpty()) downloadSources.add(
                AnimeDownloadSource(it.selectFirst("strong")!!.ownText(), sourceList)
            )
        }

        // Anime Details
        val anime = Anime(
            id = article.attr("id").split("-")[1],
            url = Uri.parse(doc.location()),
            thumbnail = article.selectFirst("img.ts-post-image")?.attr("src"),
            cover = article.selectFirst("img")?.attr("src"),
            title = article.selectFirst("h1.entry-title")?.text(),
            alternativeTitle = article.selectFirst(".ninfo .alter")?.text(),
            synopsis = article.selectFirst(".synp p")?.text(),
            episodes = episodeList,
            downloadBatchSources = downloadSources
        )

        // The id is the second dash-separated piece of the article id attribute, so "post-123"
        // gives "123"; an attribute without a dash throws while building the Anime, and the
        // callback is not reached.
        return@CoTask anime

    }.onResult {
        // Null comes only from a page without an article.
        if (it != null) callback(it)
    }
}

fun parseStreamEpisodePage(
    doc: Document, callback: (AnimeEpisode) -> Unit
) {
    CoTask {
        val postbody = doc.selectFirst(".postbody")!!
        val article = postbody.selectFirst("article") ?: return@CoTask null

        // Stream sources
        val streamSourceList = mutableListOf<AnimeStreamSource>()
        // Only options carrying data-index become stream sources, each with its trimmed text as
        // label and its trimmed value attribute as value.
        article.select(".megavid .mvelement .item.video-nav .mobius select option[data-index]")
            .forEach {
                streamSourceList.add(
                    AnimeStreamSource(it.text().trim(), it.attr("value").trim())
                )
            }

        // Download sources
        val downloadSources = mutableListOf<AnimeDownloadSource>()
        // Same grouping as the detail page's download blocks, but searched only inside
        // .entry-content.
        article.select(".entry-content .bixbox .mctnx .soradlg .soraurlx").forEach {
            val sources = mutableListOf<Map<String, String>>()
            it.select("a").forEach { a ->
                sources.add(
                    mapOf("source" to a.ownText(), "url" to a.attr("href"))
                )
            }

            if (sources.isNotEmpty()) downloadSources.add(
                AnimeDownloadSource(it.selectFirst("strong")!!.ownText(), sources)
            )
        }

        // Both number and title take the same value from the header span: the text
        // after the first " - ", cut at the first " / ". For example, "Show - Episode 5 / Sub"
        // gives "Episode 5". A missing span or text without " - " throws.
        val animeEp = AnimeEpisode(
            uri = Uri.parse(doc.location()),
            number = doc.selectFirst("#singlepisode")?.selectFirst("div.headlist > div.det > span")
                ?.text()!!.split(" - ")[1].split(" / ")[0],
            title = doc.selectFirst("#singlepisode")?.selectFirst("div.headlist > div.det > span")
                ?.text()!!.split(" - ")[1].split(" / ")[0],
            anime = Anime(
                url = Uri.parse(
                    doc.selectFirst("#singlepisode")
                        ?.selectFirst("div.headlist > div.det > h2 > a")
                        ?.attr("href")!!
                ),
                cover = null,
                thumbnail = doc.selectFirst("#singlepisode")
                    ?.selectFirst("#singlepisode > div.headlist > div.thumb > a > img")
                    ?.attr("src"),
                title = doc.selectFirst("#singlepisode")
                    ?.selectFirst("#singlepisode > div.headlist > div.det > h2 > a")
                    ?.text()
            ),
            streamSources = streamSourceList,
            downloadSources = downloadSources,
        )
        // The nested Anime carries only url, thumbnail and title, with cover left null; a missing
        // header link throws at the url `!!` before this return.
        return@CoTask animeEp

    }.onResult {
        // Null comes only from a page without an article.
        if (it != null) callback(it)
    }
}

/**
 * Any iframe makes the result type "embed", with the src of the last element in the whole document
 * that has a src, which need not be the iframe; if none has one, toString turns the null into the
 * text "null".
 */
fun parseEmbedSource(htmlString: String): Map<String, String> {
    val doc = Jsoup.parse(htmlString)
    return if (doc.selectFirst("iframe") != null) {
        mapOf("type" to "embed", "value" to doc.select("[src]").last()?.attr("src").toString())
    } else {
        // Without an iframe, the first child of body is taken as the player element and a body
        // with no children throws.
        val element = doc.selectFirst("body > *")!!
        // Jsoup's attr(key, value) sets the attribute and returns the same element, so both
        // settings are present in the outerHtml returned below.
        val value = element.attr("controlslist", "nodownload")
            .attr("poster", "noposter")  //  To remove poster in video
            .outerHtml()
        mapOf("type" to "element", "value" to value)
    }
}

/**
 * Reads one JSON string token from the input and passes its decoded text to the callback, so
 * "line\nnext" in quotes arrives with a real line break. Lenient mode also accepts single-quoted
 * or unquoted strings. Input whose first token is not a string, such as an object or array,
 * produces no callback.
 */
@Throws(IOException::class)
fun parseHtmlString(unescapedHtml: String, callback: (String) -> Unit) {
    val jsonReader = JsonReader(StringReader(unescapedHtml))
    jsonReader.isLenient = true

    try {
        if (jsonReader.peek() == JsonToken.STRING) {
            val value = jsonReader.nextString()
            if (value != null) callback(value)
        }

    } catch (e: IOException) {
        // Malformed input is only logged under the "MainParser" tag and the callback is skipped;
        // the exception is not rethrown.
        Log.e("MainParser", e.message.toString())

    } finally {
        // Closing in finally releases the reader on every path; an IOException from close reaches
        // the caller, as @Throws declares.
        jsonReader.close()
    }
}
