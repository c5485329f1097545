/*
 * Shows explore results as RecyclerView cards and opens the anime screen when one is tapped. Each
 * card is inflated from a binding, sized from the screen width, and filled with title, type,
 * episode and a Glide-loaded cover. Its click handler launches Activity with the item's url.
 * DiffUtil treats two items as the same by id when both have one, falling back to the url string.
 */
package id.my.shianime.activity.explore.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import id.my.shianime.R
import id.my.shianime.activity.anime.Activity
import id.my.shianime.databinding.RecyclerviewAnimeType1Binding
import id.my.shianime.helper.screenWidth
import id.my.shianime.model.Anime

class ResultAdapter(private val context: Context) :
    ListAdapter<Anime, ResultAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Anime>() {
            override fun areItemsTheSame(oldItem: Anime, newItem: Anime): Boolean {
                // Two items with id 5 match; if either id is null, the items match when their url
                // strings are equal.
                return if (oldItem.id != null && newItem.id != null) {
                    oldItem.id == newItem.id
                } else
                    oldItem.url.toString() == newItem.url.toString()
            }

            // Uses Anime's equality to decide whether a matched item needs rebinding.
            override fun areContentsTheSame(oldItem: Anime, newItem: Anime): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RecyclerviewAnimeType1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: RecyclerviewAnimeType1Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Anime) {
            // Card height is three quarters of the screen width using integer division; for
            // example, a width of 1080 gives 540 + 270 = 810.
            binding.root.layoutParams = LinearLayout.LayoutParams(
                MATCH_PARENT, screenWidth / 2 + screenWidth / 4
            )
            binding.recyclerviewAnimeType1Title.text = item.title
            binding.recyclerviewAnimeType1MetaType.text = item.type
            binding.recyclerviewAnimeType1MetaEpisode.text = item.episode

            // The app icon is shown while the cover loads.
            Glide.with(context)
                .load(item.cover)
                .placeholder(R.drawable.icon_192x192)
                .into(binding.recyclerviewAnimeType1Cover)

            binding.root.setOnClickListener {
                Intent(context, Activity::class.java).also {
                    // The url is passed as a string under the key url.
                    it.putExtra("url", item.url.toString())
                    context.startActivity(it)
                }
            }
        }
    }
}
