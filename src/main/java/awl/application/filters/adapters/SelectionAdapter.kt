/*
 * Lists facet ContentItems through data binding. Each row's FacetLayoutBinding receives its item
 * and the SelectionClickListener, and the facet_layout expressions are left to display the item
 * and use that callback.
 */
package awl.application.filters.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import awl.application.R
import awl.application.databinding.FacetLayoutBinding

import bond.raace.model.ContentItem

class SelectionAdapter(
    diffCallback: DiffUtil.ItemCallback<ContentItem>,
    private val listener: SelectionClickListener
) : ListAdapter<ContentItem, SelectionAdapter.FacetViewHolder>(diffCallback) {

    inner class FacetViewHolder(private var binding: FacetLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContentItem, listener: SelectionClickListener) {
            binding.contentItem = item
            binding.callback = listener
            // Applies the new values at once instead of on the next frame, so a recycled row never
            // draws the previous item's data.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacetViewHolder {
        return FacetViewHolder(
            DataBindingUtil.inflate<FacetLayoutBinding>(
                LayoutInflater.from(parent.context),
                R.layout.facet_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FacetViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    /**
     * ListAdapter ignores a resubmitted identical list and skips rows its callback reports
     * unchanged; notifyDataSetChanged makes every row rebind anyway.
     */
    override fun submitList(list: MutableList<ContentItem>?) {
        super.submitList(list)
        notifyDataSetChanged()
    }

    interface SelectionClickListener {
        fun onFacetClick(contentItem: ContentItem)
    }

}
