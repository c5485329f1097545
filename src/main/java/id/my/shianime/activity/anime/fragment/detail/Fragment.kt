/*
 * Runs the anime detail screen: it takes the page URI from the activity intent, asks the
 * activity-scoped view model to load it, and fills the header, synopsis and both bottom sheets
 * whenever vm.anime emits. Errors from vm.error appear as an indefinite Snackbar whose Retry calls
 * fetchPage again. Tapping an episode opens the stream screen with that episode's URI and closes
 * the episode sheet, while tapping a download row only closes the download sheet. Unity Ads starts
 * on every view creation, and its completion callback fills the ad slots only if the view still
 * exists.
 */
package id.my.shianime.activity.anime.fragment.detail

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.unity3d.ads.UnityAds
import id.my.shianime.BuildConfig
import id.my.shianime.R
import id.my.shianime.activity.anime.ActivityViewModel
import id.my.shianime.activity.anime.adapter.DownloadsAdapter
import id.my.shianime.activity.anime.adapter.EpisodesAdapter
import id.my.shianime.activity.anime.bottomsheet.BottomSheetDownloads
import id.my.shianime.activity.anime.bottomsheet.BottomSheetEpisodes
import id.my.shianime.core.AdsInitializer
import id.my.shianime.databinding.FragmentDetailBinding
import id.my.shianime.helper.getUriFromIntent
import id.my.shianime.model.AnimeEpisode

class Fragment : androidx.fragment.app.Fragment(), AdsInitializer {
    /**
     * The view model is scoped to the activity, so vm.anime keeps its value when this view is
     * recreated, and fetchPage relies on that to skip a second load.
     */
    private val vm: ActivityViewModel by activityViewModels()

    private var _binding: FragmentDetailBinding? = null
    private val binding get() = checkNotNull(_binding)

    /**
     * Set in onViewCreated; fetchPage reads it to choose between loading the detail page,
     * redirecting to the stream screen, or reporting an error.
     */
    private var pageUri: Uri? = null
    /**
     * Both sheets are rebuilt on every vm.anime emission and stay null until the first one, so the
     * show calls below do nothing before then.
     */
    private var bottomSheetEpisodes: BottomSheetEpisodes? = null
    private var bottomSheetDownloads: BottomSheetDownloads? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageUri = getUriFromIntent(requireActivity().intent)

        // This fragment is the initialization listener, so onInitializationComplete can run after
        // the view is gone.
        UnityAds.initialize(requireActivity().applicationContext, BuildConfig.UnityGameID, false, this)

        // LiveData replays its last value to a new observer, so a recreated view is filled again
        // without a new request.
        vm.anime.observe(viewLifecycleOwner) {
            // The lambda reads bottomSheetEpisodes only when clicked, so it closes whichever sheet
            // is current at that time.
            val episodeClick: (AnimeEpisode) -> Unit = { episode ->
                findNavController().navigate(
                    R.id.action_DetailFragment_to_StreamFragment,
                    bundleOf("url" to episode.uri.toString())
                )
                bottomSheetEpisodes?.dismiss()
            }
            val episodesAdapter = EpisodesAdapter(episodeClick)
            bottomSheetEpisodes = BottomSheetEpisodes(it, episodesAdapter)

            // The clicked map is ignored; a tap only closes the sheet.
            val downloadClick: (Map<*, *>) -> Unit = { _ ->
                bottomSheetDownloads?.dismiss()
            }
            val downloadsAdapter = DownloadsAdapter(downloadClick)
            bottomSheetDownloads = BottomSheetDownloads(downloadsAdapter)

            binding.apply {
                // Glide shows the app icon until the remote image loads.
                Glide.with(requireContext()).load(it.thumbnail).placeholder(R.drawable.icon_192x192).into(fragmentDetailThumbnail)
                Glide.with(requireContext()).load(it.cover).placeholder(R.drawable.icon_192x192).into(fragmentDetailCover)
                fragmentDetailTitle.setText(it.title)
                fragmentDetailAlternativeTitle.setText(it.alternativeTitle)
                fragmentDetailSynopsisBody.setText(it.synopsis)

                // The lists go into the new adapters right away, so each sheet already has its
                // data when it is first shown.
                episodesAdapter.submitList(it.episodes)
                downloadsAdapter.submitList(it.downloadBatchSources)
            }
        }
        vm.error.observe(viewLifecycleOwner) {
            // A null or blank value shows no Snackbar.
            if (!it.isNullOrBlank()) {
                val snackbar = Snackbar.make(requireActivity().findViewById(android.R.id.content), it, Snackbar.LENGTH_INDEFINITE)
                snackbar.setAction("Retry") {
                    snackbar.dismiss()
                    // The retry reloads only while vm.anime is still null, because fetchPage
                    // checks that first.
                    fetchPage()
                }
                snackbar.show()
            }
        }

        binding.apply {
            fragmentDetailToolbar.setNavigationOnClickListener {
                // The navigation icon closes the whole activity rather than popping the back
                // stack.
                requireActivity().finish()
            }
            fragmentDetailMenu.apply {
                performHide()
                setOnMenuItemClickListener { item ->
                    return@setOnMenuItemClickListener when(item.itemId) {
                        R.id.action_download -> {
                            // Because of the safe call, this does nothing until vm.anime has
                            // emitted, yet the item still reports the click as handled.
                            bottomSheetDownloads?.show(parentFragmentManager, BottomSheetDownloads.TAG)
                            true
                        } else -> false
                    }
                }
            }
            fragmentDetailShowEpisodes.setOnClickListener {
                bottomSheetEpisodes?.show(parentFragmentManager, BottomSheetEpisodes.TAG)
            }
        }

        // This runs after both observers are attached, so any result or error posted by the load
        // reaches them.
        fetchPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Picks an action from the URI. A path starting with /anime loads the page once. Any other URI
     * whose host contains the checked substring opens the stream screen. Anything else, including
     * a null URI, sets an error. Example: for /anime/x with vm.anime already set, nothing happens.
     */
    private fun fetchPage() {
        if (pageUri?.path?.startsWith("/anime") == true) {
            if (vm.anime.value == null) {
                pageUri?.let { vm.loadAnimeDetailPage(it) }
            }
        } else {
            // Other pages of the site are opened in the stream screen, replacing this one
            if (pageUri?.host?.contains("shianime") == true) {
                if (vm.anime.value == null) {
                    // popUpTo the graph's start destination, made inclusive, clears this screen
                    // from the back stack, so Back from the stream screen does not come back here.
                    findNavController().navigate(
                        R.id.action_DetailFragment_to_StreamFragment,
                        bundleOf("url" to pageUri.toString()),
                        NavOptions.Builder().setPopUpTo(findNavController().graph.startDestinationId, true).build()
                    )
                }
            } else {
                vm.setError("Unsupported URL.")
            }
        }
    }

    override fun onInitializationComplete() {
        // Reads _binding directly so that a callback arriving after onDestroyView returns quietly
        // instead of hitting the throwing getter.
        val binding = _binding ?: return
        loadBannerAd(requireActivity(), binding.fragmentDetailAdsBanner1)
        // The custom slot receives a fixed HTML snippet of two linked banner images.
        loadCustomAds(
            binding.fragmentDetailAdsBannerCustom,
            "<a href='https://sponsor.example/promo' style='width: 100%;' target='_blank'>\n<img alt='Sponsor' style='width: 100%; height: auto; object-fit: contain; object-position: center;' src='https://images.example/sponsor-banner.gif'></img></a></br>\n<a href='/ads' style='width: 100%;' target='_blank'>\n<img alt='Pasang Iklan' style='width: 100%; height: auto; object-fit: contain; object-position: center;' src='https://images.example/ad-banner-728x90.gif'></img></a>"
        )
    }
}
