/*
 * Loads the home page's anime groups and publishes them through a LiveData map. loadMainPage
 * clears any error and resolves a host. processMainPage fetches the site's root page over https
 * and parses it. The parsed map replaces the whole value, and toggleLoading runs only after that.
 */
package id.my.shianime.activity.main.fragment.home

import android.app.Application
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import id.my.shianime.model.Anime
import id.my.shianime.model.BaseViewModel
import id.my.shianime.parser.parseMainPage

class FragmentViewModel(context: Application): BaseViewModel(context) {
    /**
     * Starts with empty "updated", "completed" and "movie" lists, so observers can look up these
     * keys before any load finishes.
     */
    private val _data = MutableLiveData<Map<String, List<Anime>>>(mutableMapOf<String, List<Anime>>("updated" to arrayListOf(), "completed" to arrayListOf(), "movie" to arrayListOf()))

    fun loadMainPage()
    {
        setError(null)

        shianime.getLocalOrRemoteHost({ host ->
            processMainPage(host)
        }, { error -> setError(error.message.toString()) })
    }

    private fun processMainPage(host: String)
    {
        val uri = Uri.Builder().scheme("https").authority(host).build()
        // Parsing runs only for a non-null document. Both fetch failures and host failures report
        // the exception message through setError.
        shianime.getPageDocument(uri, { document -> document?.let {
            parseMainPage(document) { map -> setData(map); toggleLoading() }
        }}, { error -> setError(error.message.toString()) })
    }

    val data: LiveData<Map<String, List<Anime>>>
        get() = _data

    private fun setData(data: Map<String, List<Anime>>)
    {
        _data.value = data
    }
}
