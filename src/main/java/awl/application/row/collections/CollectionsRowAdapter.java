/*
 * A RecyclerView adapter for collection cards that has three view types: a normal card, a view-all
 * card, and a placeholder card. getItemViewType checks the view-all flag first and then the
 * empty-view flag. It also records the view-all count so that onCreateViewHolder can use it when
 * building a new view-all holder. For the view-all and placeholder types, the inflated card's
 * children are removed and the card is resized to the collection item size before the single
 * replacement child is added. onBindViewHolder binds the model and refreshes the view-all count.
 */
package awl.application.row.collections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import awl.application.R;
import awl.application.collections.CollectionsItemLayout;
import awl.application.row.AbstractItemLayout;
import awl.application.row.BaseRecyclerViewAdapter;
import awl.application.widget.EmptyViewItemLayout;
import awl.application.widget.ViewAllItemLayout;

public class CollectionsRowAdapter extends BaseRecyclerViewAdapter<CollectionsItemLayout.ViewModel, CollectionsRowAdapter.CollectionsHolder> {

    /**
     * Values returned by getItemViewType. Any other value falls back to a plain holder.
     */
    private static final int GENERIC = 1;
    private static final int VIEWALL = 2;
    private static final int EMPTYVIEW = 3;
    /**
     * The count from the last view-all model seen in getItemViewType, used while creating a
     * view-all holder.
     */
    private int viewAllCount;

    @Override
    public CollectionsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Each type starts from the same inflated card. The special types then replace its
        // contents.
        CollectionsItemLayout collectionsItemLayout = (CollectionsItemLayout) layoutInflater.inflate(R.layout.row_content_collection_item, parent, false);

        if (viewType == GENERIC) {
            return new CollectionsHolder(collectionsItemLayout, this);
        } else if (viewType == VIEWALL) {
            // The normal card children are removed, and the width and height are fixed so the
            // view-all tile matches a regular card.
            collectionsItemLayout.removeAllViews();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)collectionsItemLayout.getLayoutParams();
            layoutParams.width = parent.getContext().getResources().getDimensionPixelSize(R.dimen.collection_item_width);
            layoutParams.height = parent.getContext().getResources().getDimensionPixelSize(R.dimen.collection_item_height);
            collectionsItemLayout.setLayoutParams(layoutParams);

            ViewAllItemLayout viewAllItemLayout = new ViewAllItemLayout(parent.getContext());
            // The count is set when the holder is created and refreshed in onBindViewHolder.
            viewAllItemLayout.setItemCount(viewAllCount);
            collectionsItemLayout.addView(viewAllItemLayout);

            return new CollectionsHolder(collectionsItemLayout, this);
        } else if (viewType == EMPTYVIEW) {
            // Same resizing as for view-all, but the only child is an empty-state layout.
            collectionsItemLayout.removeAllViews();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)collectionsItemLayout.getLayoutParams();
            layoutParams.width = parent.getContext().getResources().getDimensionPixelSize(R.dimen.collection_item_width);
            layoutParams.height = parent.getContext().getResources().getDimensionPixelSize(R.dimen.collection_item_height);
            collectionsItemLayout.setLayoutParams(layoutParams);

            EmptyViewItemLayout emptyViewItemLayout = new EmptyViewItemLayout(parent.getContext());
            collectionsItemLayout.addView(emptyViewItemLayout);
            return new CollectionsHolder(collectionsItemLayout, this);
        } else {
            return new CollectionsHolder(collectionsItemLayout, this);
        }
    }

    /**
     * A model with both flags set is treated as view-all, because that check comes first.
     */
    @Override
    public int getItemViewType(final int position) {
        CollectionsItemLayout.ViewModel model = data.get(position);
        if (model.isViewAllEnabled()) {
            viewAllCount = model.getCollectionsCount();
            return VIEWALL;
        } else if (model.isEmptyView()){
            return EMPTYVIEW;
        }
        return GENERIC;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Binds the model for every type. The count update runs only when the first child really is a
     * ViewAllItemLayout, so a recycled holder whose view type does not match is left alone.
     */
    @Override
    public void onBindViewHolder(CollectionsHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final CollectionsItemLayout.ViewModel model = data.get(position);
        final CollectionsItemLayout collectionsItemLayout = (CollectionsItemLayout) holder.itemView;
        collectionsItemLayout.setViewModel(model);
        if (model.isViewAllEnabled() && collectionsItemLayout.getChildAt(0) instanceof ViewAllItemLayout) {
            ((ViewAllItemLayout) collectionsItemLayout.getChildAt(0)).setItemCount(model.getCollectionsCount());
        }
    }

    /**
     * Holder that passes the adapter along as the click listener for the item view.
     */
    static class CollectionsHolder extends BaseRecyclerViewAdapter.ViewHolder {

        public CollectionsHolder(AbstractItemLayout itemView, View.OnClickListener onClickListener) {
            super(itemView, onClickListener);
        }

    }

}
