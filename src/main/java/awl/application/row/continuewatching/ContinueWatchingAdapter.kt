/*
 * Builds the tiles for a continue-watching row. Every position gets a `VideoThumbnailItemLayout`.
 * For a view-all position, that layout's inflated children are swapped for a `ViewAllItemLayout`
 * at a fixed 16:9 size. RecyclerView calls `getItemViewType` for a position before
 * `onCreateViewHolder`, so the count stored in `viewAllCount` there is the one the new view-all
 * tile starts with. `onBindViewHolder` then sets the count from the bound item each time.
 */
package awl.application.row.continuewatching

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import awl.application.R
import awl.application.row.AbstractItemLayout
import awl.application.row.BaseRecyclerViewAdapter
import awl.application.widget.EmptyViewItemLayout
import awl.application.widget.ViewAllItemLayout

class ContinueWatchingAdapter : BaseRecyclerViewAdapter<VideoThumbnailItemLayout.ViewModel, ContinueWatchingAdapter.ViewHolder>() {

    /**
     * Written only as a side effect of `getItemViewType` and read when a view-all holder is
     * created.
     */
    private var viewAllCount: Int = 0

    companion object {
        private const val GENERIC = 1
        private const val VIEW_ALL = 2
        private const val EMPTY_VIEW = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val contentItem = VideoThumbnailItemLayout(context)
        // The adapter's `onContentRowItemClickListener` must implement
        // `OnVideoThumbnailClickListener`, or this cast throws.
        contentItem.setOnVideoThumbnailClickListener(onContentRowItemClickListener as VideoThumbnailItemLayout.OnVideoThumbnailClickListener)

        when (viewType) {
            VIEW_ALL -> {
                // Drops the inflated thumbnail children so the view-all tile becomes child 0,
                // where `onBindViewHolder` looks for it.
                contentItem.removeAllViews()
                contentItem.layoutParams = getParams(parent)
                val viewAllHomeScreen = ViewAllItemLayout(parent.context)
                viewAllHomeScreen.setItemCount(viewAllCount)
                contentItem.addView(viewAllHomeScreen)
            }
            // Replaces the thumbnail children with an empty-state layout at the same fixed size as
            // the view-all tile.
            EMPTY_VIEW -> {
                contentItem.removeAllViews()
                contentItem.layoutParams = getParams(parent)
                contentItem.addView(EmptyViewItemLayout(parent.context))
            }
            else -> {
            }
        }

        return ViewHolder(contentItem, this)
    }

    private fun getParams(parent: ViewGroup): LinearLayout.LayoutParams {
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.width = parent.context.resources.getDimensionPixelSize(R.dimen.home_screen_continue_watching_item_width)
        // Multiplying before dividing keeps the integer ratio; `9/16` alone would be 0. For
        // example, a 320 px width gives 320*9/16 = 180 px height.
        params.height = parent.context.resources.getDimensionPixelSize(R.dimen.home_screen_continue_watching_item_width)*9/16
        return params
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val videoThumbnailItemLayout = holder.itemView as VideoThumbnailItemLayout
        videoThumbnailItemLayout.viewModel = data[position]
        val viewAllChild = videoThumbnailItemLayout.getChildAt(0)
        // The count given at creation can belong to another item once the holder is recycled, so
        // it is refreshed from the item being bound.
        if (viewAllChild is ViewAllItemLayout) viewAllChild.setItemCount(data[position].itemCount)
    }

    override fun getItemViewType(position: Int): Int {
        // `apply` returns `VIEW_ALL` unchanged and only records this item's count for the next
        // `onCreateViewHolder`.
        return if (data[position].isViewAllEnabled) VIEW_ALL.apply {
            viewAllCount = data[position].itemCount
        } else{
            GENERIC
        }
    }

    /**
     * Passes the adapter itself as the click listener to the base holder.
     */
    class ViewHolder(itemView: AbstractItemLayout<*>, onClickListener: View.OnClickListener) : BaseRecyclerViewAdapter.ViewHolder(itemView, onClickListener)
}
