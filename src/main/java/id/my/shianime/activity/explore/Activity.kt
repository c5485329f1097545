/*
 * Shows a filterable, paged list of explore results and keeps the filter panel, the "next" button
 * and the result list in step with LiveData in ActivityViewModel. onCreate registers observers. A
 * change of currentPage starts a load, either by pageType on the first load or by a query string
 * built from the current filter views. New data is handed to ResultAdapter, and then the modified
 * and loading flags are cleared. Filter options arrive through filterMap and fill the dropdowns
 * and chip groups. Any filter edit sets isFilterModified, which disables "next" until results come
 * back. Ads are initialised here and the banner loads from the SDK callback.
 */
package id.my.shianime.activity.explore

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.unity3d.ads.UnityAds
import id.my.shianime.BuildConfig
import id.my.shianime.R
import id.my.shianime.activity.explore.adapter.ResultAdapter
import id.my.shianime.core.AdsInitializer
import id.my.shianime.databinding.ActivityExploreBinding
import id.my.shianime.helper.getRawStringFromIntent

class Activity : AppCompatActivity(), AdsInitializer {
    companion object {
        /**
         * Inside a companion object `this` is the companion itself, so this name is the companion
         * class's canonical name.
         */
        val TAG = this::class.java.canonicalName
    }

    /**
     * Scoped to this activity through viewModels(), so the LiveData state outlives configuration
     * changes and observers get the latest values when they are registered again.
     */
    private val vm: ActivityViewModel by viewModels()
    private lateinit var binding: ActivityExploreBinding
    private lateinit var adapter: ResultAdapter
    /**
     * Read once from the intent extra "page_type". It only decides which preset filter text is
     * applied on the very first load.
     */
    private var pageType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExploreBinding.inflate(layoutInflater)
        // binding is assigned just before this call because onInitializationComplete uses binding
        // to place the banner.
        UnityAds.initialize(applicationContext, BuildConfig.UnityGameID, false, this)
        pageType = getRawStringFromIntent(intent, "page_type")
        adapter = ResultAdapter(this)

        // While loading, the next button is hidden. When loading ends it is shown again only if
        // nextPageExist is true, so otherwise it stays hidden.
        vm.loading.observe(this) {
            if (it) {
                binding.activityExploreButtonNext.visibility = View.GONE
            } else {
                if (vm.nextPageExist.value == true) {
                    binding.activityExploreButtonNext.visibility = View.VISIBLE
                }
            }
        }

        vm.data.observe(this) {
            // The callback runs after the list diff is committed. Only then are the flags cleared,
            // which re-enables the button and lets it reappear.
            adapter.submitList(it) {
                vm.setIsFilterModified(false)
                vm.setLoading(false)
            }
        }

        // Disabling "next" here matters because paging rebuilds the query from the filter views as
        // they are at that moment. Paging after an unsubmitted edit would mix the new filters into
        // the old result set.
        vm.isFilterModified.observe(this) { bool ->
            if (bool) {
                binding.activityExploreButtonNext.isEnabled = false
            } else {
                binding.activityExploreButtonNext.isEnabled = true
            }
        }

        vm.currentPage.observe(this) {
            // Skips a page that is already loaded, such as a redelivered value after the observer
            // is attached again.
            if (it == vm.lastPageLoaded.value) return@observe

            // First-load case: no items, page 1 and nothing loaded yet. The inputs are preset to
            // match pageType so the panel reflects what is shown, for example "movie" puts "Movie"
            // in the type field. The load itself then goes by pageType, not by the filters.
            if (vm.data.value?.size == 0 && it == 1 && vm.lastPageLoaded.value == 0) {
                when (pageType) {
                    "completed" -> binding.activityExploreFilterInputStatus.editText!!.setText("Completed")
                    "updated" -> binding.activityExploreFilterInputStatus.editText!!.setText("Ongoing")
                    "movie" -> binding.activityExploreFilterInputType.editText!!.setText("Movie")
                }
                binding.activityExploreFilterInputOrder.editText!!.setText("Update terbaru")
                vm.loadExplorePage(pageType)
            } else {
                // For example, page 3 with one genre chip whose value is v gives
                // "page=3&genre%5B%5D=v&status=&type=&order=...". Unmatched single fields are sent
                // as empty parameters.
                vm.loadExplorePage(encodedSegment = buildUriFromFilters(it!!).encodedQuery)
            }
        }

        // filterMap must contain all six keys, because getValue throws on a missing key. Each
        // entry is a list of label/value maps, and only the labels go into the dropdowns. A null
        // list becomes a single empty label.
        vm.filterMap.observe(this) { filterMap ->
            val listGenre = filterMap!!.getValue("genres") as MutableList<Map<String, String>>?
            val genreLabelList = listGenre?.map { it.getValue("label") } ?: mutableListOf("")
            setAutoComplete(
                "genres",
                genreLabelList,
                binding.activityExploreFilterInputGenre,
                binding.activityExploreFilterInputGenreChips
            )

            val listSeason = filterMap.getValue("season") as MutableList<Map<String, String>>?
            val seasonLabelList = listSeason?.map { it.getValue("label") } ?: mutableListOf("")
            setAutoComplete(
                "season",
                seasonLabelList,
                binding.activityExploreFilterInputSeason,
                binding.activityExploreFilterInputSeasonChips
            )

            val listStudio = filterMap.getValue("studio") as MutableList<Map<String, String>>?
            val studioLabelList = listStudio?.map { it.getValue("label") } ?: mutableListOf("")
            setAutoComplete(
                "studio",
                studioLabelList,
                binding.activityExploreFilterInputStudio,
                binding.activityExploreFilterInputStudioChips
            )

            val listStatus = filterMap.getValue("status") as MutableList<Map<String, String>>?
            val statusLabelList = listStatus?.map { it.getValue("label") } ?: mutableListOf("")
            // Status, type and order get no chip group, so they act as single-value text fields
            // watched by a TextWatcher.
            setAutoComplete("status", statusLabelList, binding.activityExploreFilterInputStatus)

            val listType = filterMap.getValue("type") as MutableList<Map<String, String>>?
            val typeLabelList = listType?.map { it.getValue("label") } ?: mutableListOf("")
            setAutoComplete("type", typeLabelList, binding.activityExploreFilterInputType)

            val listOrder = filterMap.getValue("order") as MutableList<Map<String, String>>?
            val orderLabelList = listOrder?.map { it.getValue("label") } ?: mutableListOf("")
            setAutoComplete("order", orderLabelList, binding.activityExploreFilterInputOrder)
        }

        // The same spacer drawable is used in both directions so the grid gets even gaps between
        // rows and columns.
        val dividerVertical = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dividerHorizontal = DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
        ContextCompat.getDrawable(this, R.drawable.divider_space)?.let {
            dividerVertical.setDrawable(it)
            dividerHorizontal.setDrawable(it)
        }

        setContentView(binding.root)
        setSupportActionBar(binding.activityExploreToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)
        supportActionBar!!.setHomeButtonEnabled(true)
        // The toolbar back arrow first closes an open filter panel, and only finishes the activity
        // when the panel is already hidden.
        binding.activityExploreToolbar.setNavigationOnClickListener {
            if (binding.activityExploreFilterInputContainer.visibility == View.GONE) {
                finish()
            } else {
                binding.activityExploreFilterInputContainer.visibility = View.GONE
            }
        }
        binding.activityExploreRecyclerview.addItemDecoration(dividerVertical)
        binding.activityExploreRecyclerview.addItemDecoration(dividerHorizontal)
        binding.activityExploreRecyclerview.adapter = adapter

        binding.activityExploreButtonNext.setOnClickListener {
            // Moves the view model to the next page. The currentPage observer then performs the
            // load.
            vm.nextPage()
        }

        binding.activityExploreFilterContainer.setOnClickListener {
            if (binding.activityExploreFilterInputContainer.visibility == View.GONE) {
                binding.activityExploreFilterInputContainer.visibility = View.VISIBLE
            } else {
                binding.activityExploreFilterInputContainer.visibility = View.GONE
            }
        }

        // Clears the shown results and asks the view model to reset its page number. Any reload
        // follows from the currentPage observer once that value changes.
        binding.activityExploreFilterInputSubmit.setOnClickListener {
            adapter.submitList(null)
            vm.resetPageNumber()
            binding.activityExploreFilterInputContainer.visibility = View.GONE
        }

        // Registered with this activity as the lifecycle owner, so the search item lives as long
        // as the activity. Item id 0 is the only one handled, and it opens the search screen.
        this.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu
                    .add(
                        0,
                        0,
                        0,
                        getString(R.string.search_fragment_label)
                    )
                    .setIcon(R.drawable.baseline_search_24)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == 0) {
                    val intent =
                        Intent(
                            this@Activity,
                            id.my.shianime.activity.search.Activity::class.java
                        )
                    startActivity(intent)
                    return true
                }

                return false
            }

        }, this)
    }

    /**
     * The page parameter is added first, then repeated genre[], season[] and studio[] values from
     * the chips, then exactly one status, type and order value each.
     */
    private fun buildUriFromFilters(page: Int = 1): Uri {
        val builder = Uri.Builder()

        if (page == 1) {
            builder.appendQueryParameter("page", "1")
        } else {
            builder.appendQueryParameter("page", page.toString())
        }
        // Collect selected filters from each ChipGroup
        getSelectedFromChipGroup("genres", binding.activityExploreFilterInputGenreChips).forEach {
            builder.appendQueryParameter("genre[]", it.getValue("value"))
        }
        getSelectedFromChipGroup("season", binding.activityExploreFilterInputSeasonChips).forEach {
            builder.appendQueryParameter("season[]", it.getValue("value"))
        }
        getSelectedFromChipGroup("studio", binding.activityExploreFilterInputStudioChips).forEach {
            builder.appendQueryParameter("studio[]", it.getValue("value"))
        }
        // Collect the single selected value from each editText
        builder.appendQueryParameter(
            "status",
            getSingleSelectedFromEditText("status", binding.activityExploreFilterInputStatus)
        )
        builder.appendQueryParameter(
            "type",
            getSingleSelectedFromEditText("type", binding.activityExploreFilterInputType)
        )
        builder.appendQueryParameter(
            "order",
            getSingleSelectedFromEditText("order", binding.activityExploreFilterInputOrder)
        )

        return builder.build()
    }


    /**
     * Binds labels to a dropdown. Without a chip group, any text change marks the filters as
     * modified. With a chip group, picking an item adds a removable chip and clears the input.
     */
    private fun setAutoComplete(
        key: String,
        list: List<String>,
        input: TextInputLayout,
        chipGroup: ChipGroup? = null
    ) {
        val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, list)
        val autoCompleteTextView = input.editText as MaterialAutoCompleteTextView

        autoCompleteTextView.setAdapter(arrayAdapter)
        if (chipGroup == null) {
            autoCompleteTextView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    vm.setIsFilterModified(true)
                }
            })
        } else {
            autoCompleteTextView.setOnItemClickListener { _, _, i, _ ->
                val tag = arrayAdapter.getItem(i) ?: return@setOnItemClickListener
                val selected = getSelectedFromChipGroup(key, chipGroup)

                // Duplicates are detected by label. A repeated pick only clears the input, but it
                // still marks the filters as modified.
                if (selected.any { it.getValue("label") == tag }) {
                    autoCompleteTextView.text.clear()
                    vm.setIsFilterModified(true)
                    return@setOnItemClickListener
                } else {
                    chipGroup.visibility = View.VISIBLE
                    val chip = Chip(this).apply {
                        text = tag
                        isCloseIconVisible = true
                        // Removing the last chip hides the group again, so an empty group never
                        // takes up space.
                        setOnCloseIconClickListener {
                            chipGroup.removeView(this)
                            vm.setIsFilterModified(true)
                            if (chipGroup.childCount == 0) {
                                chipGroup.visibility = View.GONE
                            }
                        }
                    }
                    chipGroup.addView(chip)
                    autoCompleteTextView.text.clear()
                    vm.setIsFilterModified(true)
                }
            }
        }
    }

    /**
     * Maps each chip's label back to its value through filterMap. This assumes filterMap is loaded
     * and that every chip label appears in that key's list. Otherwise the cast or targetFilter[0]
     * throws.
     */
    private fun getSelectedFromChipGroup(key: String, chipGroup: ChipGroup): List<Map<String, String>> {
        val selected = mutableListOf<Map<String, String>>()

        for (i in 0 until chipGroup.childCount) {
            val chip = chipGroup.getChildAt(i)
            if (chip is Chip) {
                val filter = vm.filterMap.value?.getValue(key) as MutableList<Map<String, String>>
                val targetFilter = filter.filter { it.getValue("label") == chip.text.toString() }
                selected.add(mapOf("label" to chip.text.toString(), "value" to targetFilter[0].getValue("value")))
            }
        }

        return selected
    }

    /**
     * Matches case-insensitively, so typed "completed" matches label "Completed" and returns that
     * entry's value. It returns "" for blank text, a null list or no match.
     */
    private fun getSingleSelectedFromEditText(key: String, input: TextInputLayout): String {
        val selected = input.editText!!.text.toString()
        val filter = vm.filterMap.value?.getValue(key) as MutableList<Map<String, String>>?
        val targetFilter: List<Map<String, String>>? = filter?.filter { it.getValue("label").lowercase() == selected.lowercase() }

        return if (selected.isNotBlank() && targetFilter != null && targetFilter.isNotEmpty()) {
            targetFilter[0].getValue("value")
        } else {
            ""
        }
    }

    /**
     * Called by the ads SDK once initialisation finishes. The banner is loaded only from here.
     */
    override fun onInitializationComplete() {
        loadBannerAd(this, binding.activityExploreAdsBanner)
    }
}
