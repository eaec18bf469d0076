/*
 * A RecyclerView-based collections row that scrolls horizontally, with its own adapter and header
 * layout. When the base class adds the header view, this finds the CollectionsHeaderRowLayout
 * inside it and passes on both the header model and the row's header click listener.
 */
package awl.application.row.collections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import awl.application.R;
import awl.application.collections.CollectionsItemLayout;
import awl.application.row.AbstractRecyclerContentItemView;

public class CollectionsRecyclerContentItemView extends AbstractRecyclerContentItemView<CollectionsHeaderViewModel, CollectionsItemLayout.ViewModel> {

    public CollectionsRecyclerContentItemView(Context context) {
        super(context);
    }

    public CollectionsRecyclerContentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectionsRecyclerContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The header layout must contain a view with id collections_header_row_main_layout. The
     * listener is passed to it after the model is set.
     */
    @Override
    protected void onHeaderViewAdded(View view, CollectionsHeaderViewModel headerViewModel) {
        super.onHeaderViewAdded(view, headerViewModel);
        CollectionsHeaderRowLayout rowHeader = (CollectionsHeaderRowLayout) view.findViewById(R.id.collections_header_row_main_layout);
        rowHeader.setViewModel(headerViewModel);
        rowHeader.setOnHeaderClickListener(onHeaderClickListener);
    }

    /**
     * Each call returns a new horizontal manager.
     */
    @Override
    public LinearLayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return linearLayoutManager;
    }

    /**
     * Each call returns a new, empty adapter.
     */
    @Override
    public CollectionsRowAdapter getAdapter() {
        return new CollectionsRowAdapter();
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.collections_header_row;
    }

}
