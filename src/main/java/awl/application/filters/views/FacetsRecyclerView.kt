/*
 * Shows the applied facets as a horizontal list backed by a diffing adapter. A tap goes through
 * the adapter back to this view, which forwards it to the callback given to setCallback. Taps made
 * before a callback is set are dropped.
 */
package awl.application.filters.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import awl.application.filters.adapters.SelectedFacetsAdapter

/**
 * A horizontal list of the facets applied to a collection. Tapping one hands it to the callback.
 */
class FacetsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle), SelectedFacetsAdapter.SelectedFacetOnClickListener {

    private var callback: SelectedFacetListCallback? = null

    /**
     * Each facet string is both its identity and its content, so two equal names count as the
     * same, unchanged item.
     */
    private val facetsAdapter = SelectedFacetsAdapter(object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }, this)

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = facetsAdapter
    }

    fun setCallback(callback: SelectedFacetListCallback) {
        this.callback = callback
    }

    fun updateList(list: List<String>) {
        // A copy is submitted so later changes to the caller's list cannot alter what the adapter
        // diffs against, and because resubmitting the same list instance is ignored.
        facetsAdapter.submitList(ArrayList(list))
    }

    override fun onSelectedFacetClick(facet: String) {
        callback?.onFacetClicked(facet)
    }

    interface SelectedFacetListCallback {
        fun onFacetClicked(facet: String)
    }
}
