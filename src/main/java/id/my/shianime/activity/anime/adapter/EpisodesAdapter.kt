/*
 * Lists episodes, with one row for each AnimeEpisode showing its number and date; a row click
 * passes that episode to onItemClick. Rows are matched by the string form of the episode uri and
 * redrawn when equals reports a change.
 */
package id.my.shianime.activity.anime.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import id.my.shianime.databinding.RecyclerviewEpisodeType1Binding
import id.my.shianime.model.AnimeEpisode

class EpisodesAdapter(
    private val onItemClick: ((AnimeEpisode) -> Unit)?
) : ListAdapter<AnimeEpisode, EpisodesAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AnimeEpisode>() {
            override fun areItemsTheSame(oldItem: AnimeEpisode, newItem: AnimeEpisode) =
                oldItem.uri.toString() == newItem.uri.toString()

            override fun areContentsTheSame(oldItem: AnimeEpisode, newItem: AnimeEpisode) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            RecyclerviewEpisodeType1Binding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // An episode with number 12 shows "Episode 12".
            recyclerviewEpisodeType1Title.text = "Episode ${item.number}"
            recyclerviewEpisodeType1Date.text = item.date
            // The listener holds the item bound at this position; rebinding the holder replaces
            // it, so clicks always report the item shown.
            root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    inner class ViewHolder(
        val binding: RecyclerviewEpisodeType1Binding
    ) : RecyclerView.ViewHolder(binding.root)
}
