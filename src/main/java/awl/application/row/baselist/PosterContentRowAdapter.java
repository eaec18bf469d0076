/*
 * RecyclerView adapter for a poster row with three cell kinds, chosen from flags on each view
 * model: a view-all tile, a placeholder and a regular poster. Every cell is inflated from the same
 * poster layout. For the tile and the placeholder, its children are cleared and replaced by one
 * child view, and the cell is resized to poster dimensions. getItemViewType stores the tile's
 * count in a field that onCreateViewHolder reads, and onBindViewHolder refreshes that count on
 * every bind.
 */
package awl.application.row.baselist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import awl.application.R;
import awl.application.row.AbstractItemLayout;
import awl.application.row.BaseRecyclerViewAdapter;
import awl.application.widget.EmptyViewItemLayout;
import awl.application.widget.ViewAllItemLayout;

public class PosterContentRowAdapter<VM extends PosterContentItemLayout.AbstractPosterViewModel, VH extends PosterContentRowAdapter.ViewHolder>
        extends BaseRecyclerViewAdapter<PosterContentItemLayout.ViewModel, PosterContentRowAdapter.ViewHolder> {


    private static final int GENERIC = 1;
    /**
     * Protected view types are visible to subclasses; getItemViewType here returns only GENERIC,
     * VIEW_ALL or EMPTY_VIEW.
     */
    protected static final int UP_SELL = 3;
    private static final int VIEW_ALL = 2;
    protected static final int EMPTY_VIEW = 4;
    /**
     * Written by getItemViewType; RecyclerView asks for a position's type before creating its
     * holder, so a newly created tile starts with that position's count.
     */
    private int viewAllCount;

    @Override
    public PosterContentRowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the adapter itself as click listener; subclasses can call the overload with another
        // one.
        return onCreateViewHolder(parent, viewType, this);
    }

    protected PosterContentRowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, View.OnClickListener onClickListener) {
        PosterContentItemLayout posterContentItemLayout = (PosterContentItemLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.poster_content_row_item, parent, false);
        ViewAllItemLayout viewAllItemLayout;
        EmptyViewItemLayout emptyViewItemLayout;
        switch (viewType) {
            case VIEW_ALL:
                // The poster content is dropped so the cell shows only the view-all child, added
                // as child 0 where onBindViewHolder looks for it.
                posterContentItemLayout.removeAllViews();
                posterContentItemLayout.setLayoutParams(getParams(posterContentItemLayout, parent));
                viewAllItemLayout = new ViewAllItemLayout(parent.getContext());
                viewAllItemLayout.setItemCount(viewAllCount);
                posterContentItemLayout.addView(viewAllItemLayout);
                break;
            case EMPTY_VIEW:
                posterContentItemLayout.removeAllViews();
                posterContentItemLayout.setLayoutParams(getParams(posterContentItemLayout, parent));
                emptyViewItemLayout = new EmptyViewItemLayout(parent.getContext());
                posterContentItemLayout.addView(emptyViewItemLayout);
                break;
            default: {
                break;
            }
        }
        return new PosterContentRowAdapter.ViewHolder(posterContentItemLayout, onClickListener);
    }

    /**
     * The cast holds because the layout was inflated against the RecyclerView parent with
     * attachToRoot false, which gives it RecyclerView layout params; those params are changed in
     * place and returned.
     */
    private RecyclerView.LayoutParams getParams(PosterContentItemLayout posterContentItemLayout, ViewGroup parent) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) posterContentItemLayout.getLayoutParams();
        layoutParams.width = parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_screen_poster_width);
        layoutParams.height = parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_screen_poster_height);
        return layoutParams;
    }

    @Override
    public int getItemViewType(final int position) {
        final PosterContentItemLayout.ViewModel viewModel = super.data.get(position);
        if (viewModel.isViewAllEnabled()) {
            // Remembered for the "view all" item created in onCreateViewHolder
            viewAllCount = viewModel.getCollectionsCount();
            return VIEW_ALL;
        } else if (viewModel.isEmptyView()) {
            return EMPTY_VIEW;
        }
        else {
            return GENERIC;
        }
    }

    @Override
    public void onBindViewHolder(PosterContentRowAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        PosterContentItemLayout.ViewModel viewModel = super.data.get(position);
        // Replaces the index set by the presenter with the adapter position: if the presenter
        // skipped the item at index 1, the item from index 2 is rebound as position 1.
        viewModel.setHorizontalPosition(position);
        PosterContentItemLayout contentView = (PosterContentItemLayout) holder.itemView;
        contentView.setViewModel(viewModel);
        contentView.setPosterContentDesc(viewModel.getTitle());
        // A reused tile holder keeps the count it was created with, so the count is refreshed here
        // from this model.
        if (holder.getItemViewType() == VIEW_ALL) {
            ((ViewAllItemLayout) contentView.getChildAt(0)).setItemCount(viewModel.getCollectionsCount());
        }
    }


    public static class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {
        public ViewHolder(AbstractItemLayout itemView, View.OnClickListener onClickListener) {
            super(itemView, onClickListener);
        }
    }
}
