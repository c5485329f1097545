/*
 * Shows download sources grouped by quality: each row holds one AnimeDownloadSource's quality
 * label and one chip for each download map, labelled with its "source" entry. Clicking a chip
 * passes that whole map to onItemClick. ListAdapter and DIFF_CALLBACK work out list changes,
 * matching rows by quality.
 */
package id.my.shianime.activity.anime.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import id.my.shianime.databinding.RecyclerviewDownloadType1Binding
import id.my.shianime.model.AnimeDownloadSource

class DownloadsAdapter(
    private val onItemClick: ((Map<String, String>) -> Unit)?
) : ListAdapter<AnimeDownloadSource, DownloadsAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AnimeDownloadSource>() {
            override fun areItemsTheSame(
                oldItem: AnimeDownloadSource,
                newItem: AnimeDownloadSource
            ): Boolean {
                // Quality is the row identity, so two entries labelled with the same quality
                // string count as the same item and are told apart only by the contents check.
                return oldItem.quality == newItem.quality
            }

            override fun areContentsTheSame(
                oldItem: AnimeDownloadSource,
                newItem: AnimeDownloadSource
            ) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            RecyclerviewDownloadType1Binding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            recyclerviewDownloadType1Quality.text = item.quality
            // Recycled holders still hold the chips of the item bound before; without clearing
            // them, each rebind would add more chips to the row.
            recyclerviewDownloadType1SourceContainer.removeAllViews()
            item.downloads.forEach { downloadSource ->
                val chip = Chip(holder.binding.root.context).apply {
                    // getValue throws NoSuchElementException when a download map has no "source"
                    // key.
                    text = downloadSource.getValue("source")
                    // Passes the map itself; with a null onItemClick the chip does nothing when
                    // clicked.
                    setOnClickListener { onItemClick?.invoke(downloadSource) }
                }
                recyclerviewDownloadType1SourceContainer.addView(chip)
            }
        }
    }

    inner class ViewHolder(
        val binding: RecyclerviewDownloadType1Binding
    ) : RecyclerView.ViewHolder(binding.root)
}
