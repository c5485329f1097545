/*
 * Holds the anime and the episode being shown as LiveData and fills them from fetched HTML pages.
 * Each load clears the error, sets loading, asks shianime for a host, rewrites the URI authority
 * to that host, fetches the page document and passes it to a parser. The parser callback publishes
 * the result and calls toggleLoading. Failures while getting the host or the page go to setError
 * as the exception message.
 */
package id.my.shianime.activity.anime

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import id.my.shianime.model.Anime
import id.my.shianime.model.AnimeEpisode
import id.my.shianime.model.BaseViewModel
import id.my.shianime.parser.parseAnimeDetailPage
import id.my.shianime.parser.parseStreamEpisodePage

class ActivityViewModel(context: Application) : BaseViewModel(context) {

    private val _anime = MutableLiveData<Anime>()
    val anime: LiveData<Anime> = _anime
    /**
     * Uses LiveData setValue, so callers must be on the main thread; setEpisode follows the same
     * rule.
     */
    fun setAnime(data: Anime) {
        _anime.value = data
    }

    private val _episode = MutableLiveData<AnimeEpisode>()
    val episode: LiveData<AnimeEpisode> = _episode
    fun setEpisode(data: AnimeEpisode) {
        _episode.value = data
    }

    /**
     * Only the authority is replaced, so the path and query of the given uri are kept for
     * whichever host is returned.
     */
    fun loadAnimeDetailPage(uri: Uri) {
        setError(null)
        setLoading(true)
        shianime.getLocalOrRemoteHost({ host ->
            val fixedUri = uri.buildUpon().authority(host).build()
            processAnimeDetailPage(fixedUri, host)
        }, { error ->
            setError(error.message.toString())
        })
    }

    /**
     * The authority is applied again here; setting the same host a second time leaves the URI
     * unchanged.
     */
    private fun processAnimeDetailPage(uri: Uri, host: String) {
        val fixedUri = uri.buildUpon().authority(host).build()
        shianime.getPageDocument(fixedUri, { document ->
            document?.let {
                parseAnimeDetailPage(document) { anime ->
                    setAnime(anime)
                    toggleLoading()
                }
            }
        }, { error ->
            setError(error.message.toString())
        })
    }

    fun loadStreamPage(uri: Uri) {
        setError(null)
        setLoading(true)
        shianime.getLocalOrRemoteHost({ host ->
            val fixedUri = uri.buildUpon().authority(host).build()
            processStreamPage(fixedUri)
        }, { error ->
            setError(error.message.toString())
        })
    }

    /**
     * Takes the uri as given, because loadStreamPage has already rewritten its authority.
     */
    private fun processStreamPage(uri: Uri) {
        shianime.getPageDocument(uri, { document ->
            document?.let {
                parseStreamEpisodePage(document) { episode ->
                    setEpisode(episode)
                    toggleLoading()
                }
            }
        }, { error ->
            setError(error.message.toString())
        })
    }
}
