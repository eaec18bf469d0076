/*
 * RecyclerView adapter for a featured row that picks between two cell kinds by the view model's
 * isEmptyView flag. getItemViewType decides the type, onCreateViewHolder inflates a
 * FeaturedItemLayout and, for empty-view cells, replaces its contents with a fixed-size
 * EmptyViewItemLayout, and onBindViewHolder hands the model at that position to the layout.
 */
package awl.application.row.featured;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import awl.application.R;
import awl.application.row.AbstractItemLayout;
import awl.application.row.BaseRecyclerViewAdapter;
import awl.application.widget.EmptyViewItemLayout;

public class FeaturedContentRowAdapter extends BaseRecyclerViewAdapter<FeaturedItemLayout.ViewModel, FeaturedContentRowAdapter.FeaturedHolder> {
    /**
     * View type ids: 0 for real items, 1 for placeholder cells.
     */
    private static final int GENERIC = 0;
    private static final int EMPTY_VIEW = 1;

    /**
     * Every cell starts from the featured_content_row layout; an empty-view cell has its inflated
     * children removed and gets the featured item width and height from dimension resources, so
     * placeholders take the same space as real items.
     */
    @Override
    public FeaturedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FeaturedItemLayout featuredItemLayout = (FeaturedItemLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_content_row, parent, false);
        if (viewType != GENERIC) {
            featuredItemLayout.removeAllViews();

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.width = parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_screen_featured_item_width);
            layoutParams.height = parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_screen_featured_item_height);
            featuredItemLayout.setLayoutParams(layoutParams);

            featuredItemLayout.addView(new EmptyViewItemLayout(parent.getContext()));
        }

        // The adapter itself is passed as the holder's click listener.
        return new FeaturedHolder(featuredItemLayout, this);
    }

    @Override
    public void onBindViewHolder(FeaturedHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The model is set on the layout even for placeholder cells, so binding works the same way
        // for both view types.
        FeaturedItemLayout.ViewModel model = data.get(position);
        FeaturedItemLayout itemLayout = (FeaturedItemLayout) holder.itemView;
        itemLayout.setViewModel(model);
    }

    /**
     * A placeholder model at a position gives EMPTY_VIEW and any other model gives GENERIC, which
     * chooses the branch taken in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        FeaturedItemLayout.ViewModel model = data.get(position);
        return model.isEmptyView() ? EMPTY_VIEW : GENERIC;
    }

    static class FeaturedHolder extends BaseRecyclerViewAdapter.ViewHolder {
        public FeaturedHolder(AbstractItemLayout<?> itemView, View.OnClickListener onClickListener) {
            super(itemView, onClickListener);
        }
    }
}
