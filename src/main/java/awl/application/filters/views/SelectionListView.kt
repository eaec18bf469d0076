/*
 * A vertical list of ContentItem filter choices, with a divider between rows, that passes each
 * tapped item on to a callback. Each of the three constructors sets up the same linear layout,
 * divider and adapter. updateList hands a new list to the adapter. Taps arrive from the adapter
 * through onFacetClick and are forwarded to callback, which must be assigned before the first tap.
 */
package awl.application.filters.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import awl.application.R
import awl.application.filters.adapters.SelectionAdapter
import awl.application.util.DividerItemDecorator
import bond.raace.model.ContentItem

/**
 * This is a class we'll use to deliver the selection filters as a vertical list
 */

class SelectionListView : RecyclerView, SelectionAdapter.SelectionClickListener {

    /**
     * lateinit: reading it in onFacetClick before it has been assigned throws, so the owner must
     * set it before any row can be tapped.
     */
    lateinit var callback: FacetSelectionListCallback
    /**
     * The diff counts two rows as the same item only when they are the same object. Contents are
     * compared with equals only for such pairs, so a new list of equal but freshly built items is
     * diffed as removals and inserts rather than updates.
     */
    private val selectionAdapter =
        SelectionAdapter(object : DiffUtil.ItemCallback<ContentItem>() {
            override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean =
                oldItem === newItem

            override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean =
                oldItem == newItem
        }, this)

    constructor(context: Context) : super(context) {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        addItemDecoration(
            DividerItemDecorator(ContextCompat.getDrawable(context, R.drawable.divider_background))
        )
        adapter = selectionAdapter
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        addItemDecoration(
            DividerItemDecorator(ContextCompat.getDrawable(context, R.drawable.divider_background))
        )
        adapter = selectionAdapter
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        addItemDecoration(
            DividerItemDecorator(ContextCompat.getDrawable(context, R.drawable.divider_background))
        )
        adapter = selectionAdapter
    }

    /**
     * The previous list is diffed against this one using the item callback above, so only the rows
     * that changed are rebound.
     */
    fun updateList(list: ArrayList<ContentItem>) {
        selectionAdapter.submitList(list)
    }

    // The implementation we use from our SelectionClickListener
    override fun onFacetClick(contentItem: ContentItem) {
        // Called by the adapter for the tapped row; the item is passed on unchanged.
        callback.facetSelected(contentItem)
    }

    interface FacetSelectionListCallback {
        fun facetSelected(contentItem: ContentItem)
    }
}
