/*
 * Shows one anime's episode list in a bottom sheet through the EpisodesAdapter passed in at
 * construction; anime is kept as a public property but is not read here.
 */
package id.my.shianime.activity.anime.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.my.shianime.activity.anime.adapter.EpisodesAdapter
import id.my.shianime.databinding.BottomSheetEpisodesBinding
import id.my.shianime.model.Anime

class BottomSheetEpisodes(val anime: Anime? = null, private val adapter: EpisodesAdapter? = null) : BottomSheetDialogFragment() {
    private var _binding: BottomSheetEpisodesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetEpisodesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomsheetEpisodesRecyclerview.adapter = adapter
        // A sheet the system restores after recreation has no adapter, so it closes.
        if (adapter == null) dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Inside the companion object, this is the companion itself, so the tag is the companion's
         * canonical name, ending in .Companion; the detail screen passes it to show.
         */
        val TAG = this.javaClass.canonicalName
    }

}
