/*
 * Horizontal recycler row that shows continue-watching tiles under a title-and-count header. Each
 * fetch of the layout manager or adapter builds a fresh instance, and the row does not snap to
 * items. Header clicks are wired only when the header model allows them.
 */
package awl.application.row.continuewatching;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import awl.application.R;
import awl.application.row.AbstractRecyclerContentItemView;
import awl.application.row.baselist.TitleAndItemCountHeaderRowLayout;
import awl.application.row.baselist.TitleAndItemCountHeaderViewModel;

public class ContinueWatchingRecyclerContentItemView extends AbstractRecyclerContentItemView<TitleAndItemCountHeaderViewModel, VideoThumbnailItemLayout.ViewModel> {

    /**
     * Returning false tells the base row not to snap while the user scrolls.
     */
    @Override
    public boolean isSnapRequired() {
        return false;
    }

    public ContinueWatchingRecyclerContentItemView(Context context) {
        super(context);
    }

    public ContinueWatchingRecyclerContentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContinueWatchingRecyclerContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onHeaderViewAdded(View headerView, TitleAndItemCountHeaderViewModel viewModel) {
        // Expects the header layout to contain a TitleAndItemCountHeaderRowLayout with id
        // header_view.
        TitleAndItemCountHeaderRowLayout headerRowLayout = headerView.findViewById(R.id.header_view);

        // For a non-clickable header, such as a continue-watching row's, the listener is cleared
        // to null. This keeps a recycled header from holding a listener left over from an earlier
        // model.
        if (viewModel.isClickable()) {
            headerRowLayout.setOnHeaderClickListener(onHeaderClickListener);
        } else {
            headerRowLayout.setOnHeaderClickListener(null);
        }
        // The model is applied after the listener, so the layout is bound with its final click
        // state.
        headerRowLayout.setViewModel(viewModel);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // Tiles are laid out horizontally, from left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public ContinueWatchingAdapter getAdapter() {
        // Each call returns a new adapter rather than a shared one.
        return new ContinueWatchingAdapter();
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.continue_watching_header_row;
    }

}
