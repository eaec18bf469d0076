/*
 * Horizontal, non-snapping poster row: supplies the poster adapter, a horizontal
 * LinearLayoutManager and the header layout to the shared recycler row base. When the header is
 * inflated, it binds the header view model and the row's header click listener to it.
 */
package awl.application.row.baselist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import awl.application.R;
import awl.application.row.AbstractRecyclerContentItemView;

public class PosterRecyclerContentItemView
        extends AbstractRecyclerContentItemView<TitleAndItemCountHeaderViewModel, PosterContentItemLayout.ViewModel> {

    public PosterRecyclerContentItemView(Context context) {
        this(context, null);
    }

    public PosterRecyclerContentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PosterRecyclerContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onHeaderViewAdded(View headerLayout, TitleAndItemCountHeaderViewModel headerViewModel) {
        // The header layout must contain a TitleAndItemCountHeaderRowLayout under this id.
        TitleAndItemCountHeaderRowLayout headerRowLayout = (TitleAndItemCountHeaderRowLayout) headerLayout.findViewById(R.id.baselist_header_row_view);
        headerRowLayout.setViewModel(headerViewModel);
        headerRowLayout.setOnHeaderClickListener(onHeaderClickListener);
    }

    @Override
    public PosterContentRowAdapter getAdapter() {
        // A new adapter is built on each call.
        return new PosterContentRowAdapter();
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        return llm;
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.baselist_header_row;
    }

    @Override
    public boolean isSnapRequired() {
        return false;
    }

}
