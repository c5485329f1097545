/*
 * Shows Anime items in a RecyclerView using the type-3 row, with title, episode text and cover.
 * Tapping a row starts the anime Activity with the item's url as a string extra. ListAdapter
 * compares each submitted list with the previous one through DIFF_CALLBACK, so only rows whose
 * identity or contents changed are rebound.
 */
package id.my.shianime.activity.main.fragment.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import id.my.shianime.R
import id.my.shianime.activity.anime.Activity
import id.my.shianime.databinding.RecyclerviewAnimeType3Binding
import id.my.shianime.model.Anime

class CompletedAdapter(private val context: Context): ListAdapter<Anime, CompletedAdapter.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Anime>() {
            override fun areItemsTheSame(old:Anime, new: Anime): Boolean {
                // The id decides identity only when both items have one. If either id is null, the
                // url strings are compared instead, so an item with id "7" and one with a null id
                // match only when their urls match.
                if (old.id != null && new.id != null) return old.id == new.id
                return old.url.toString() == new.url.toString()
            }
            override fun areContentsTheSame(old: Anime, new: Anime): Boolean {
                // Any inequality reported by Anime's equals makes that row rebind with the new
                // item.
                return old == new
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecyclerviewAnimeType3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: RecyclerviewAnimeType3Binding): RecyclerView.ViewHolder(binding.root)
    {
        fun bind(item: Anime)
        {
            binding.recyclerviewAnimeType3Title.text = item.title
            binding.recyclerviewAnimeType3SubtitleEpisode.text = item.episode
            // Glide is bound to the adapter's context. The placeholder icon stays in the cover
            // view until the image loads.
            Glide.with(context)
                .load(item.cover)
                .placeholder(R.drawable.icon_192x192)
                .into(binding.recyclerviewAnimeType3Cover)
            // The listener is set again on every bind, so a recycled holder opens the item it
            // currently shows, not the one it showed before.
            binding.root.setOnClickListener {
                val intent = Intent(context, Activity::class.java)
                intent.putExtra("url", item.url.toString())
                context.startActivity(intent)
            }
        }
    }
}
