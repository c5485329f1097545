/*
 * Shows Anime search results as tappable cards in a RecyclerView. Lists given to submitList are
 * diffed through DIFF_CALLBACK. onCreateViewHolder inflates one card binding per row, and
 * onBindViewHolder hands the item at that position to ViewHolder.bind. The constructor's context
 * is used both to load covers with Glide and to start the detail screen.
 */
package id.my.shianime.activity.search.adapter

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

class ResultAdapter (private val context: Context): ListAdapter<Anime, ResultAdapter.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Anime>() {
            // Rows are matched by id only when both items have one; otherwise their url strings
            // are compared, so an item without an id can only match by url.
            override fun areItemsTheSame(oldItem: Anime, newItem: Anime): Boolean =
                if (oldItem.id != null && newItem.id != null) oldItem.id == newItem.id else
                    oldItem.url.toString() == newItem.url.toString()

            // Uses Anime's equals, so whatever it compares decides whether a matched row is
            // rebound.
            override fun areContentsTheSame(oldItem: Anime, newItem: Anime): Boolean =
                oldItem == newItem
        }
    }

    inner class ViewHolder(private val binding: RecyclerviewAnimeType1Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Anime) {
            // Card height is three quarters of the screen width, with each part truncated
            // separately, e.g. 1081 gives 540 + 270 = 810.
            binding.root.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, screenWidth / 2 + screenWidth / 4)
            binding.recyclerviewAnimeType1Title.text = item.title
            binding.recyclerviewAnimeType1MetaType.text = item.type
            binding.recyclerviewAnimeType1MetaEpisode.text = item.episode
            // Glide shows the placeholder until the cover arrives and replaces any earlier request
            // on this recycled ImageView.
            Glide.with(context).load(item.cover).placeholder(R.drawable.icon_192x192).into(binding.recyclerviewAnimeType1Cover)
            binding.root.setOnClickListener {
                // The extra key "url" must match the key the anime Activity reads.
                context.startActivity(Intent(context, Activity::class.java).putExtra("url", item.url.toString()))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        return ViewHolder(RecyclerviewAnimeType1Binding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))
}
