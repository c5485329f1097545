/*
 * Holds the state of a paged, filterable anime explore list and loads each page. loadExplorePage
 * resolves a host, builds an https URL under the anime path, then fetches and parses the page. It
 * then records whether a next page exists, stores the parsed filter options, and either replaces
 * or extends the item list depending on the current page. The page counter, lastPageLoaded and the
 * list persist across calls, so callers advance with nextPage or start over with resetPageNumber
 * before loading.
 */
package id.my.shianime.activity.explore

import android.app.Application
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import id.my.shianime.model.Anime
import id.my.shianime.model.BaseViewModel
import id.my.shianime.parser.parseExplorePage

class ActivityViewModel(context: Application) : BaseViewModel(context) {
    /**
     * Set to the current page each time setNextPage runs and back to 0 by resetPageNumber; unlike
     * the other fields it is public and mutable.
     */
    val lastPageLoaded = MutableLiveData(0)
    private val _currentPage = MutableLiveData(1)
    private val _isNextPage = MutableLiveData(false)
    private val _data = MutableLiveData<List<Anime>>(mutableListOf())
    /**
     * Every filter group starts as null and is overwritten from each parsed page.
     */
    private val _filterMap = MutableLiveData<MutableMap<String, Any?>>(
        mutableMapOf(
            "genres" to null,
            "season" to null,
            "studio" to null,
            "status" to null,
            "type" to null,
            "order" to null
        )
    )
    private val _isFilterModified = MutableLiveData(false)

    val currentPage: LiveData<Int> get() = _currentPage

    fun nextPage() {
        _currentPage.value = _currentPage.value!! + 1
    }

    fun resetPageNumber() {
        lastPageLoaded.value = 0
        _currentPage.value = 1
    }

    val nextPageExist: LiveData<Boolean> get() = _isNextPage

    fun setNextPage(isNextPageExist: Boolean) {
        _isNextPage.value = isNextPageExist
        // Marks the current page as loaded, so after page 3 is parsed lastPageLoaded becomes 3.
        lastPageLoaded.value = _currentPage.value!!
    }

    val data: LiveData<List<Anime>> get() = _data

    fun pushNewItems(newData: List<Anime>) {
        // Builds a new list instead of mutating the old one; if the value were null the result
        // would stay null.
        _data.value = _data.value?.plus(newData)
    }

    val filterMap: LiveData<MutableMap<String, Any?>> get() = _filterMap

    fun setFilterMap(key: String, value: Any) {
        // Mutates the map in place, then reassigns the same instance so LiveData still notifies
        // observers.
        _filterMap.value?.set(key, value)
        _filterMap.value = _filterMap.value
    }

    val isFilterModified: LiveData<Boolean> get() = _isFilterModified

    fun setIsFilterModified(newState: Boolean) {
        _isFilterModified.value = newState
    }

    fun loadExplorePage(
        pageType: String? = "updated",
        encodedSegment: String? = "",
    ) {
        setLoading(true)
        setError(null)

        shianime.getLocalOrRemoteHost({ host ->
            val pageNumber = _currentPage.value

            val url: Uri? = pageNumber?.let {
                // A non-blank encodedSegment takes precedence over pageType; otherwise pageType
                // picks a preset query, and unknown types fall back to the ongoing query. If the
                // current page is null, url stays null and no request is made.
                if (!encodedSegment.isNullOrBlank()) {
                    generateUriQuery(host, encodedSegment)
                } else {
                    when (pageType) {
                        "updated" -> generateUriQuery(host, "page=1&order=update&status=ongoing")
                        "completed" -> generateUriQuery(host, "page=1&order=update&status=completed")
                        "movie" -> generateUriQuery(host, "page=1&order=update&type=movie")
                        else -> generateUriQuery(host, "page=1&order=update&status=ongoing")
                    }
                }
            }


            if (url != null) {
                shianime.getPageDocument(url, { document ->
                    if (document != null) {
                        parseExplorePage(document, { data ->
                            setNextPage(data.getValue("next") as Boolean)
                            setFilterMap("genres", data.getValue("genres"))
                            setFilterMap("season", data.getValue("season"))
                            setFilterMap("studio", data.getValue("studio"))
                            setFilterMap("status", data.getValue("status"))
                            setFilterMap("type", data.getValue("type"))
                            setFilterMap("order", data.getValue("order"))

                            // Page 1 replaces the list so a fresh search starts clean; later pages
                            // such as 2 and 3 are appended to what is already shown.
                            if (_currentPage.value == 1)
                                _data.value = data.getValue("items") as List<Anime>
                            else
                                pushNewItems(data.getValue("items") as List<Anime>)
                        })
                    }
                }, { e ->
                    setError(e.message.toString())
                })
            }
        }, { e ->
            setError(e.message.toString())
        })
    }

    fun generateUriQuery(
        host: String,
        encodedSegment: String = "",
    ) = Uri.Builder().run {
        scheme("https")
        authority(host)
        appendPath("anime")
        // The segment is appended without encoding, so it must already be a valid encoded query.
        appendEncodedPath("/?$encodedSegment")
        build()
    }
}
