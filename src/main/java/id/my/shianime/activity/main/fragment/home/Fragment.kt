/*
 * Shows the home screen: three horizontal, snapping lists named "updated", "completed" and
 * "movie", filled from the map that FragmentViewModel emits, plus buttons that open the explore
 * activity for one of those page types. onViewCreated builds the adapters, registers observers,
 * sets up the lists and click listeners, and only then calls vm.loadMainPage. The view binding
 * exists only between onCreateView and onDestroyView. Unity Ads is initialized with this fragment
 * as the listener, so the banner is loaded only after initialization reports completion. Load
 * errors appear as a snackbar whose Retry action reloads the page.
 */
package id.my.shianime.activity.main.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.unity3d.ads.UnityAds
import id.my.shianime.BuildConfig
import id.my.shianime.R
import id.my.shianime.activity.main.fragment.home.adapter.CompletedAdapter
import id.my.shianime.activity.main.fragment.home.adapter.MovieAdapter
import id.my.shianime.activity.main.fragment.home.adapter.UpdatedAdapter
import id.my.shianime.core.AdsInitializer
import id.my.shianime.databinding.FragmentHomeBinding
import id.my.shianime.activity.explore.Activity as ExploreActivity
import id.my.shianime.helper.StartLinearSnapHelper

class Fragment : androidx.fragment.app.Fragment(), AdsInitializer {
    companion object {
        val TAG: String = this::class.java.canonicalName
    }

    /**
     * One intent is shared by all three buttons; each click overwrites its "page_type" extra right
     * before starting the activity.
     */
    private lateinit var intentToExploreActivity: android.content.Intent
    private lateinit var movieAdapter: MovieAdapter
    private lateinit var updatedAdapter: UpdatedAdapter
    private lateinit var completedAdapter: CompletedAdapter
    private val vm: FragmentViewModel by viewModels()
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Buat intent yang nantinya mau di pakai buat berpindah ke activity explore
        intentToExploreActivity = android.content.Intent(requireContext(), ExploreActivity::class.java)
        // Buat adapter
        updatedAdapter = UpdatedAdapter(requireContext())
        completedAdapter = CompletedAdapter(requireContext())
        movieAdapter = MovieAdapter(requireContext())
        // Passing this as the listener means onInitializationComplete later loads the banner,
        // possibly after the view is already gone.
        UnityAds.initialize(requireActivity().applicationContext, BuildConfig.UnityGameID, false, this)
        // Pasang observer loading
        vm.loading.observe(viewLifecycleOwner) { _loading ->
            if (_loading == true) {

            }
        }
        // Pasang observer untuk menyambungkan data error ke snackbar
        vm.error.observe(viewLifecycleOwner) { _error ->
            if (!_error.isNullOrBlank()) {
                // The snackbar is anchored to the activity's content root, and LENGTH_INDEFINITE
                // keeps it visible until Retry is pressed or it is dismissed.
                val snackbar = Snackbar.make(
                    requireActivity().findViewById(android.R.id.content),
                    _error ?: "", Snackbar.LENGTH_INDEFINITE
                )
                snackbar.setAction("Retry") {
                    snackbar.dismiss()
                    // Retry reloads the whole page, and any new error posted to vm.error opens a
                    // fresh snackbar.
                    vm.loadMainPage()
                }
                snackbar.show()
            }
        }
        // Pasang observer buat mindahin data ke adapter
        vm.data.observe(viewLifecycleOwner) { _animeHomeDataList ->
            updatedAdapter.submitList(_animeHomeDataList.getValue("updated"))
            // getValue throws if a key is missing, so every map from vm.data must contain
            // "updated", "completed" and "movie".
            completedAdapter.submitList(_animeHomeDataList.getValue("completed"))
            movieAdapter.submitList(_animeHomeDataList.getValue("movie"))
        }
        // Buat decoration buat nambah padding antar satu card ke card yang lain
        val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
        // If the drawable can't be found, the decoration keeps its default divider. The same
        // decoration object is added to all three lists.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_space)?.let {
            decoration.setDrawable(it)
        }
        // Pasang listener onclick ke tiap button, biar bisa buat kirim "page_type" ke activity explore sesuai yang di klik
        binding.fragmentHomeButtonUpdated.setOnClickListener {
            // putExtra replaces the value left by an earlier click, so the explore activity only
            // ever receives the button just pressed.
            intentToExploreActivity.putExtra("page_type", "updated")
            requireContext().startActivity(intentToExploreActivity)
        }
        binding.fragmentHomeButtonCompleted.setOnClickListener {
            intentToExploreActivity.putExtra("page_type", "completed")
            requireContext().startActivity(intentToExploreActivity)
        }
        binding.fragmentHomeButtonMovie.setOnClickListener {
            intentToExploreActivity.putExtra("page_type", "movie")
            requireContext().startActivity(intentToExploreActivity)
        }
        // Pasang adapter ke masing-masing recyclerview
        binding.fragmentHomeRecyclerviewUpdated.addItemDecoration(decoration)
        // Each list gets its own snap helper instance, while the decoration and the horizontal
        // LinearLayoutManager setup are repeated for each list.
        StartLinearSnapHelper().attachToRecyclerView(binding.fragmentHomeRecyclerviewUpdated)
        binding.fragmentHomeRecyclerviewUpdated.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.fragmentHomeRecyclerviewUpdated.adapter = updatedAdapter
        binding.fragmentHomeRecyclerviewCompleted.addItemDecoration(decoration)
        StartLinearSnapHelper().attachToRecyclerView(binding.fragmentHomeRecyclerviewCompleted)
        binding.fragmentHomeRecyclerviewCompleted.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.fragmentHomeRecyclerviewCompleted.adapter = completedAdapter
        binding.fragmentHomeRecyclerviewMovie.addItemDecoration(decoration)
        StartLinearSnapHelper().attachToRecyclerView(binding.fragmentHomeRecyclerviewMovie)
        binding.fragmentHomeRecyclerviewMovie.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.fragmentHomeRecyclerviewMovie.adapter = movieAdapter
        // The load is started last, so the adapters and observers are already in place when data
        // arrives.
        vm.loadMainPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from keeping destroyed views, and it makes
        // the binding getter throw from now on.
        _binding = null
    }

    override fun onInitializationComplete() {
        // Reads _binding directly instead of the throwing getter, so an ads callback that arrives
        // after onDestroyView simply returns.
        val binding = _binding ?: return
        this.loadBannerAd(requireActivity(), binding.fragmentHomeAdsBanner)
    }
}
