/*
 * Shows info rows in a RecyclerView, one view per (type, text) pair. Each row's type supplies its
 * layout, which serves as the view type and is inflated directly. The holder writes the text into
 * that layout's title view.
 */
package ca.zenvazo.lib.vidi.player.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.zenvazo.lib.vidi.player.R

internal class ContentInfoAdapter : ListAdapter<Pair<ContentInfoType, String>, ContentInfoAdapter.ContentInfoViewHolder>(DiffCallback()) {

    /**
     * The view type received here is a layout resource id from getItemViewType, so it can be
     * inflated as is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, layoutResId: Int): ContentInfoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return ContentInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContentInfoViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int) = getItem(position).first.layoutResId

    internal class ContentInfoViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Every layout listed in ContentInfoType needs a TextView with id title for bind to work.
         */
        private val title = view.findViewById<TextView>(R.id.title)

        fun bind(value: Pair<ContentInfoType, String>) {
            title.text = value.second
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Pair<ContentInfoType, String>>() {

        override fun areItemsTheSame(
            oldItem: Pair<ContentInfoType, String>,
            newItem: Pair<ContentInfoType, String>,
        ): Boolean {
            // Rows count as the same item when their types match, so each type should appear once
            // per list; a changed text then rebinds that row.
            return oldItem.first == newItem.first
        }

        override fun areContentsTheSame(
            oldItem: Pair<ContentInfoType, String>,
            newItem: Pair<ContentInfoType, String>,
        ): Boolean {
            return oldItem.first == newItem.first && oldItem.second == newItem.second
        }
    }
}
