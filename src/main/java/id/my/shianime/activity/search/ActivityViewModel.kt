/*
 * Holds the paging state and result list for the search screen and loads one page of results at a
 * time. The activity moves the current page, and loadSearchPage resolves a host, fetches the page
 * document and parses it into items and a next-page flag. Page 1 replaces the list, while later
 * pages are appended to it. Failures from the host lookup or the page fetch are passed to setError
 * as message text.
 */
package id.my.shianime.activity.search

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import id.my.shianime.model.Anime
import id.my.shianime.model.BaseViewModel
import id.my.shianime.parser.parseSearchPage

class ActivityViewModel(context: Application) : BaseViewModel(context) {

    /**
     * Zero means no page has been parsed since the last reset; otherwise it holds the number of
     * the most recently parsed page.
     */
    val lastPageLoaded = MutableLiveData<Int>(0)
    private val _currentPage = MutableLiveData<Int>(1)
    val currentPage: LiveData<Int>
        get() = _currentPage
    fun nextPage() {
        // The non-null assertion holds because the page starts at 1 and is only ever set to
        // integers here.
        _currentPage.value = _currentPage.value!!.plus(1)
    }
    fun resetPageNumber() {
        lastPageLoaded.value = 0
        _currentPage.value = 1
    }
    private val _isNextPage = MutableLiveData<Boolean>(false)
    val nextPageExist: LiveData<Boolean>
        get() = _isNextPage
    fun setNextPage(isNextPageExist: Boolean) {
        _isNextPage.value = isNextPageExist
        // Records which page the parsed result belonged to.
        lastPageLoaded.value = _currentPage.value!!
    }

    private val _data = MutableLiveData<List<Anime>>(ArrayList())
    val data: LiveData<List<Anime>>
        get() = _data

    fun pushNewItems(newData: List<Anime>) {
        // Appends to the existing list rather than replacing it; for example, 20 items plus 20
        // more gives 40.
        _data.value = _data.value?.plus(newData)
    }

    fun loadSearchPage(encodedSegment: String = "") {
        setLoading(true)
        setError(null)
        shianime.getLocalOrRemoteHost({ host ->
            _currentPage.value?.let {
                val uri = generateUriQuery(host, encodedSegment)
                shianime.getPageDocument(uri, { document ->
                    document?.let {
                        // The parsed map carries "next" as a Boolean and "items" as a list of
                        // Anime.
                        parseSearchPage(document) {
                            setNextPage(it.getValue("next") as Boolean)
                            // The first page replaces any earlier results, while later pages are
                            // added to what is already shown.
                            if (_currentPage.value == 1) {
                                _data.value = it.getValue("items") as List<Anime>
                            } else {
                                pushNewItems(it.getValue("items") as List<Anime>)
                            }
                        }
                    }
                }, {
                    setError(it.message.toString())
                })
            }
        }, {
            setError(it.message.toString())
        })
    }

    fun generateUriQuery(host: String, encodedSegment: String = ""): Uri {
        return Uri.Builder().apply {
            scheme("https")
            authority(host)
            appendPath("anime")
            appendEncodedPath(encodedSegment)
        }.build()
    }
}
