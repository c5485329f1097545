/*
 * Runs the search screen: the user types a query in a Material search view, and results fill a
 * RecyclerView one page at a time, with a next button for later pages. Submitting a query copies
 * it to the search bar, clears the list and resets the view model to page 1. Each change of the
 * current page makes the activity build a relative "page/N?s=query" string and pass it to the view
 * model to fetch and parse. The view model's loading, data and next-page state then decide the
 * list contents and whether the next button is shown. A Unity banner ad loads once the ads SDK
 * reports it is ready.
 */
package id.my.shianime.activity.search

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.search.SearchView
import com.unity3d.ads.UnityAds
import id.my.shianime.BuildConfig
import id.my.shianime.R
import id.my.shianime.activity.search.adapter.ResultAdapter
import id.my.shianime.core.AdsInitializer
import id.my.shianime.databinding.ActivitySearchBinding

/**
 * Acts as the Unity initialization listener, so the banner is loaded from
 * onInitializationComplete.
 */
class Activity : AppCompatActivity(), AdsInitializer {
    companion object {
        val TAG: String? = Companion::class.java.canonicalName
    }

    private val vm by viewModels<ActivityViewModel>()
    private lateinit var binding: ActivitySearchBinding
    private lateinit var adapter: ResultAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        // Binding is inflated first so the completion callback can always reach the banner view.
        UnityAds.initialize(applicationContext, BuildConfig.UnityGameID, false, this)
        adapter = ResultAdapter(this)

        // The next button is hidden while a page loads and only made visible afterwards if the
        // last parsed page reported a following page.
        vm.loading.observe(this) {
            if (it) {
                binding.activitySearchButtonNext.visibility = View.GONE
            } else {
                if (vm.nextPageExist.value == true) {
                    binding.activitySearchButtonNext.visibility = View.VISIBLE
                }
            }
        }
        vm.data.observe(this) {
            // Loading is cleared only after the list diff has been committed, so the next button
            // reappears once the new rows are in place.
            adapter.submitList(it) { vm.setLoading(false) }
        }
        // Fires on registration with page 1 and again on every reset or next press; nothing loads
        // while the search view text is blank, such as at first launch.
        vm.currentPage.observe(this) {
            if (binding.activitySearchSearchView.text.isNotBlank()) {
                vm.loadSearchPage(buildUriFromFilters(it).toString())
            }
        }
        val decorationVertical = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val decorationHorizontal = DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)

        ContextCompat.getDrawable(this, R.drawable.divider_space)?.let {
            decorationVertical.setDrawable(it)
            decorationHorizontal.setDrawable(it)
        }
        // Set the content view and toolbar
        setContentView(binding.root)
        setSupportActionBar(binding.activitySearchSearchBar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

        binding.activitySearchSearchBar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The search view opens at once so the user can type immediately.
        binding.activitySearchSearchView.show()

        binding.activitySearchSearchView.addTransitionListener { _, _, newState ->
            if (newState == SearchView.TransitionState.HIDING) {
                // Closing the search view with no query leaves the screen, since there is nothing
                // to show.
                if (binding.activitySearchSearchView.text.isNullOrBlank()) {
                    finish()
                }
            }
        }

        binding.activitySearchSearchView.editText.setOnEditorActionListener { _, _, _ ->
            binding.activitySearchSearchBar.setText(binding.activitySearchSearchView.text)
            binding.activitySearchSearchView.hide()
            // Clearing the list and resetting to page 1 triggers the page observer, which starts a
            // fresh search.
            adapter.submitList(null)
            vm.resetPageNumber()
            // Returning false leaves the default editor action handling in place.
            false
        }

        binding.activitySearchRecyclerview.addItemDecoration(decorationVertical)
        binding.activitySearchRecyclerview.addItemDecoration(decorationHorizontal)
        binding.activitySearchRecyclerview.adapter = adapter

        binding.activitySearchButtonNext.setOnClickListener {
            vm.nextPage()
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back first closes an open search view holding a query and returns to its
                // results; otherwise it leaves the screen.
                if (binding.activitySearchSearchView.isShowing && binding.activitySearchSearchView.text.isNotBlank()) {
                    binding.activitySearchSearchView.hide()
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * For page 2 and query "one piece", this gives "page/2?s=one%20piece", which the view model
     * joins under its /anime path.
     */
    private fun buildUriFromFilters(page: Int = 1): Uri {
        val uriBuilder = Uri.Builder()
        uriBuilder.appendPath("page")
        if (page == 1) {
            uriBuilder.appendEncodedPath("1")
        } else {
            uriBuilder.appendEncodedPath(page.toString())
        }
        // The query is read from the search bar, which holds the text copied over when the search
        // was submitted.
        uriBuilder.appendQueryParameter("s", binding.activitySearchSearchBar.text.toString())
        return uriBuilder.build()
    }

    override fun onInitializationComplete() {
        loadBannerAd(this, binding.activitySearchAdsBanner)
    }
}
