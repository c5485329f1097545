/*
 * Plays an episode's stream in a WebView and offers buttons to switch between its sources, bottom
 * sheets for downloads and the episode list, and a fullscreen mode for video. Data comes from the
 * shared activity view model. loadStreamPage fills vm.episode, whose observer builds the source
 * buttons, loads the first source and rebuilds the downloads sheet. vm.anime rebuilds the episodes
 * sheet, and a click there loads another stream page. The chrome client and the back callback
 * share fullScreenCustomView, so back leaves fullscreen before it leaves the screen.
 */
package id.my.shianime.activity.anime.fragment.stream

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.unity3d.ads.UnityAds
import id.my.shianime.R
import id.my.shianime.activity.anime.ActivityViewModel
import id.my.shianime.activity.anime.adapter.DownloadsAdapter
import id.my.shianime.activity.anime.adapter.EpisodesAdapter
import id.my.shianime.activity.anime.bottomsheet.BottomSheetDownloads
import id.my.shianime.activity.anime.bottomsheet.BottomSheetEpisodes
import id.my.shianime.core.AdsInitializer
import id.my.shianime.databinding.FragmentStreamBinding
import id.my.shianime.parser.parseEmbedSource

/**
 * Passed as the listener to UnityAds.initialize, so onInitializationComplete is called here.
 */
class Fragment : androidx.fragment.app.Fragment(), AdsInitializer {
    private var _binding: FragmentStreamBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window this throws
     * NullPointerException, which is why onInitializationComplete checks _binding first.
     */
    private val binding get() = _binding!!

    private var bottomSheetDownloads: BottomSheetDownloads? = null
    private var bottomSheetEpisodes: BottomSheetEpisodes? = null
    private val vm: ActivityViewModel by activityViewModels()

    private var pageUrl: Uri? = null

    /**
     * Non-null exactly while a fullscreen video view is shown; back handling and onShowCustomView
     * both branch on it.
     */
    private var fullScreenCustomView: View? = null
    private var fullScreenCustomViewCallback: WebChromeClient.CustomViewCallback? = null

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        @Suppress("DEPRECATION")
        override fun handleOnBackPressed() {
            if (fullScreenCustomView != null) {
                chromeClient.onHideCustomView()
            } else {
                // Disabling this callback before re-dispatching lets the press reach the next
                // handler or the activity default; left enabled, the dispatcher would call this
                // callback again and recurse.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // A second request while one view is already shown is refused by telling the WebView
            // at once that it was hidden.
            if (fullScreenCustomView != null) {
                callback?.onCustomViewHidden()
                return
            }
            fullScreenCustomView = view
            binding.fragmentStreamFullscreenVideoContainer.visibility = View.VISIBLE
            binding.fragmentStreamFullscreenVideoContainer.addView(view)
            fullScreenCustomViewCallback = callback

            // Hiding the WebView and forcing sensor landscape gives the video the whole screen;
            // onHideCustomView undoes these steps.
            binding.fragmentStreamWebview.visibility = View.GONE
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            hideSystemUI()
        }

        override fun onHideCustomView() {
            if (fullScreenCustomView != null) {
                binding.fragmentStreamFullscreenVideoContainer.removeView(fullScreenCustomView)
                fullScreenCustomView = null
            }
            binding.fragmentStreamFullscreenVideoContainer.visibility = View.GONE
            // Tells the WebView the custom view is gone so the page can leave its fullscreen
            // state.
            fullScreenCustomViewCallback?.onCustomViewHidden()

            binding.fragmentStreamWebview.visibility = View.VISIBLE
            // Unspecified hands the orientation choice back to the system.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            showSystemUI()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStreamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If arguments exist but lack "url", the empty default still gives a non-null Uri, so
        // loadStreamPage is called below anyway.
        if (arguments != null) pageUrl = requireArguments().getString("url", "").toUri()

        UnityAds.initialize(
            requireActivity().applicationContext,
            "UNITY_GAME_ID",
            false,
            this
        )

        // Runs for each new episode value; if the anime detail is not loaded yet, it is requested
        // from the episode's anime url so the playlist sheet can be built.
        vm.episode.observe(viewLifecycleOwner) {
            if (vm.anime.value == null) {
                it.anime?.url?.let { url -> vm.loadAnimeDetailPage(url) }
            }
            // Buttons are built only when the container is empty; an episode click clears it first
            // so the next episode gets fresh buttons.
            if (binding.fragmentStreamSourceContainer.childCount == 0) {
                it.streamSources.forEachIndexed { i, source ->
                    MaterialButton(
                        requireContext(),
                        null,
                        com.google.android.material.R.attr.materialButtonOutlinedStyle
                    ).apply {
                        // The button id equals the source index, so three sources get ids 0, 1 and
                        // 2, and check(0) below selects the first one.
                        id = i
                        cornerRadius = 12
                        text = source.title
                        setOnClickListener {
                            webviewLoadEncodedSource(source.source)
                        }
                    }.run {
                        binding.fragmentStreamSourceContainer.addView(this)
                    }
                    // Only the first source loads automatically, matching the button that is
                    // checked.
                    if (i == 0)
                        webviewLoadEncodedSource(source.source)
                }
                binding.fragmentStreamSourceContainer.check(0)
            }
            // A new adapter and sheet are made for each episode; tapping a download opens its
            // "url" through ACTION_VIEW and closes the sheet.
            val adapter = DownloadsAdapter {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.getValue("url"))))
                bottomSheetDownloads?.dismiss()
            }
            bottomSheetDownloads = BottomSheetDownloads(adapter)
            adapter.submitList(it.downloadSources)
        }
        vm.anime.observe(viewLifecycleOwner) { anime ->
            val adapter = EpisodesAdapter {
                // Clearing the buttons makes the next vm.episode value rebuild them; the downloads
                // sheet is dropped until that episode arrives.
                binding.fragmentStreamSourceContainer.removeAllViews()
                vm.loadStreamPage(it.uri)
                bottomSheetDownloads = null
                bottomSheetEpisodes?.dismiss()
            }
            // The !! assumes this observer never receives null; a null value would throw here.
            bottomSheetEpisodes = BottomSheetEpisodes(anime!!, adapter)
            adapter.submitList(anime.episodes)
        }

        binding.fragmentStreamWebview.apply {
            webViewClient = object : WebViewClient() {
                // Only pages on the app's own host and stylesheets may load; everything else is blocked
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val host = request?.url?.host
                    if (host == null || host.isBlank())
                        return true
                    if (host.contains("shianime"))
                        return false
                    if (request?.url?.toString()?.endsWith(".css") == true)
                        return false
                    return true
                }
            }

            webChromeClient = chromeClient

            settings.apply {
                userAgentString =
                    "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2049.0 Safari/537.36"
                useWideViewPort = false
                loadWithOverviewMode = true
                javaScriptEnabled = true
                domStorageEnabled = true
                setSupportMultipleWindows(false)
                javaScriptCanOpenWindowsAutomatically = false
                mediaPlaybackRequiresUserGesture = false
            }
        }

        binding.fragmentStreamBottomappbar.apply {
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.baseline_arrow_back_24)
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_playlist -> {
                        // Shows the episodes sheet if the anime is loaded; otherwise it only
                        // starts loading it, so a later tap shows the sheet built by the vm.anime
                        // observer.
                        if (vm.anime.value != null) bottomSheetEpisodes?.show(parentFragmentManager, BottomSheetEpisodes.TAG)
                        else if (vm.episode.value != null) {
                            vm.episode.value!!.anime?.url?.let { url -> vm.loadAnimeDetailPage(url) }
                        }
                        // Only the playlist item is reported as handled; any other item returns
                        // false.
                        return@setOnMenuItemClickListener true
                    }
                }
                return@setOnMenuItemClickListener false
            }
        }

        binding.fragmentStreamDownload.setOnClickListener {
            // Does nothing until an episode has arrived and its observer has built the sheet.
            bottomSheetDownloads?.show(parentFragmentManager, BottomSheetDownloads.TAG)
        }

        if (pageUrl != null)
            // Starts the first load; the result arrives through the vm.episode observer above.
            vm.loadStreamPage(pageUrl!!)

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    override fun onDestroyView() {
        // Detaches any fullscreen view still attached and clears the reference before the binding
        // is released.
        if (fullScreenCustomView != null) {
            val parent = fullScreenCustomView?.parent
            if (parent is ViewGroup) parent.removeView(fullScreenCustomView)
            fullScreenCustomView = null
        }
        super.onDestroyView()
        _binding = null
    }

    /**
     * Sticky immersive mode lets a swipe bring the bars back briefly before they hide again.
     */
    private fun hideSystemUI() {
        requireActivity().window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Set the content to appear under the system bars.
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    // Shows the system bars by clearing the hide flags
    private fun showSystemUI() {
        // Assigning the whole flag value, rather than clearing single bits, drops every flag set
        // by hideSystemUI at once.
        requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * Sources arrive Base64-encoded and are decoded and parsed into a map; getValue throws
     * NoSuchElementException if "type" or "value" is missing. Loading about:blank first stops the
     * previous source. Type "element" means the value is HTML markup, which is wrapped in a page
     * using the Plyr player from the app's assets. Any other type is loaded directly as a URL.
     */
    private fun webviewLoadEncodedSource(source: String) {
        binding.fragmentStreamWebview.loadUrl("about:blank")
        val map = parseEmbedSource(
            Base64.decode(source, Base64.DEFAULT).decodeToString()
        )
        if (map.getValue("type") == "element")
            binding.fragmentStreamWebview.loadDataWithBaseURL(
                "file:///android_asset/", // Asset base so the relative js and css paths can be reached
                "<!DOCTYPE html><html><head>" +
                        "<link rel=\"stylesheet\" href=\"./lib/css/plyr.css\" />" +
                        "<link rel=\"stylesheet\" href=\"./lib/css/plyr-local.css\" />" +
                        "<script src=\"./lib/js/plyr.js\"></script></head>" +
                        "<body>${map.getValue("value")}<script src=\"./lib/js/plyr-local.js\"></script></body></html>",
                "text/html",
                "utf-8",
                null
            )
        else
            binding.fragmentStreamWebview.loadUrl(map.getValue("value"))
    }

    override fun onInitializationComplete() {
        // Skips the ad if the view was destroyed while initialization was running.
        if (_binding == null) return
        loadInterstitialAd(requireActivity())
    }
}
