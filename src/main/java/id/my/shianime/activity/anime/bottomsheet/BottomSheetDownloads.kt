/*
 * Shows a bottom sheet whose recycler view lists the rows of the DownloadsAdapter passed in at
 * construction. The binding exists only between onCreateView and onDestroyView, and the owning
 * screen builds a new sheet each time its anime data arrives.
 */
package id.my.shianime.activity.anime.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.my.shianime.activity.anime.adapter.DownloadsAdapter
import id.my.shianime.databinding.BottomSheetDownloadsBinding

class BottomSheetDownloads(private val adapter: DownloadsAdapter? = null) : BottomSheetDialogFragment() {
    private var _binding: BottomSheetDownloadsBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the view is read before onCreateView or after
     * onDestroyView, instead of returning a stale view.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetDownloadsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomsheetDownloadsRecyclerview.adapter = adapter
        // A sheet the system restores after recreation has no adapter, so it closes.
        if (adapter == null) dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view tree be collected while the fragment object itself
        // stays alive.
        _binding = null
    }

    companion object {
        val TAG = this.javaClass.canonicalName
    }

}
