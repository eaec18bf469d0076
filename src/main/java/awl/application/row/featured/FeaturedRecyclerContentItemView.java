/*
 * Horizontal row container for featured items that supplies the base row view with its header
 * layout, layout manager and adapter. The header is baselist_header_row, bound to a
 * TitleAndItemCountHeaderViewModel and wired to the row's header click listener. Items scroll
 * sideways through a new FeaturedContentRowAdapter.
 */
package awl.application.row.featured;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import awl.application.R;
import awl.application.row.AbstractRecyclerContentItemView;
import awl.application.row.baselist.TitleAndItemCountHeaderRowLayout;
import awl.application.row.baselist.TitleAndItemCountHeaderViewModel;

public class FeaturedRecyclerContentItemView extends AbstractRecyclerContentItemView<TitleAndItemCountHeaderViewModel, FeaturedItemLayout.ViewModel> {
    public FeaturedRecyclerContentItemView(Context context) {
        super(context);
    }

    public FeaturedRecyclerContentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeaturedRecyclerContentItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs once the header view is added; the listener is set before the view model, and both go
     * to the header row found inside the inflated header.
     */
    @Override
    protected void onHeaderViewAdded(View headerView, TitleAndItemCountHeaderViewModel viewModel) {
        TitleAndItemCountHeaderRowLayout headerRowLayout = headerView.findViewById(R.id.baselist_header_row_view);
        headerRowLayout.setOnHeaderClickListener(onHeaderClickListener);
        headerRowLayout.setViewModel(viewModel);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getContext());
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return horizontalLayoutManager;
    }

    /**
     * Each call returns a new adapter, so the caller must keep the instance it attaches.
     */
    @Override
    public FeaturedContentRowAdapter getAdapter() {
        return new FeaturedContentRowAdapter();
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.baselist_header_row;
    }
}
