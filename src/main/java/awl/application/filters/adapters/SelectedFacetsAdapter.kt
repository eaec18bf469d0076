/*
 * Lists selected facet names in a RecyclerView. ListAdapter diffs each submitted string list with
 * the caller's callback, each row shows one name, and a tap on a row hands that name to
 * SelectedFacetOnClickListener.
 */
package awl.application.filters.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import awl.application.databinding.SelectedFacetViewBinding

class SelectedFacetsAdapter(
    diffCallback: DiffUtil.ItemCallback<String>,
    private val listener: SelectedFacetOnClickListener
) : ListAdapter<String, SelectedFacetsAdapter.SelectedFacetViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedFacetViewHolder {
        return SelectedFacetViewHolder(
            SelectedFacetViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SelectedFacetViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    inner class SelectedFacetViewHolder(val binding: SelectedFacetViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(category: String, listener: SelectedFacetOnClickListener) {
            binding.facetName.text = category
            // The click handler is reset on every bind, so a recycled row reports the name it
            // currently shows rather than the one it was first bound to.
            itemView.setOnClickListener { listener.onSelectedFacetClick(category) }
        }
    }

    interface SelectedFacetOnClickListener {
        fun onSelectedFacetClick(facet: String)
    }

}
