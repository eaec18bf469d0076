/*
 * Horizontal recycler row for upsell content. It supplies an UpsellContentRowAdapter, a horizontal
 * LinearLayoutManager and the header layout resource. After the content view is added it sets the
 * recycler's background colour. After the header view is added it binds the header model and the
 * header click listener.
 */
package awl.application.row.upsell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.R;
import awl.application.row.AbstractRecyclerContentItemView;
import awl.application.row.baselist.PosterContentItemLayout;

import java.util.List;

public class UpsellRecyclerContentItemView extends AbstractRecyclerContentItemView<UpsellHeaderViewModel, PosterContentItemLayout.AbstractPosterViewModel> {

    public UpsellRecyclerContentItemView(Context context) {
        super(context);
    }

    public UpsellRecyclerContentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpsellRecyclerContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public UpsellContentRowAdapter getAdapter() {
        // A new adapter is created on every call.
        return new UpsellContentRowAdapter();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    protected void onContentViewAdded(View contentView, List<PosterContentItemLayout.AbstractPosterViewModel> viewModels) {
        super.onContentViewAdded(contentView, viewModels);

        // recyclerView can still be null at this point, so it is looked up by
        // R.id.recycler_content_view before it is used.
        if (null == recyclerView) {
            recyclerView = (RecyclerView) findViewById(R.id.recycler_content_view);
        }

        recyclerView.setBackgroundColor(getResources().getColor(R.color.deprecated_palette_FF04071D));
    }

    @Override
    protected void onHeaderViewAdded(View headerView, UpsellHeaderViewModel headerViewModel) {

        // The layout from getHeaderLayoutResId must hold an UpsellHeaderRowLayout with id
        // upsell_header_row_view. Otherwise the cast fails or the next line gets null.
        UpsellHeaderRowLayout upsellHeaderRowLayout = (UpsellHeaderRowLayout) headerView.findViewById(R.id.upsell_header_row_view);
        upsellHeaderRowLayout.setViewModel(headerViewModel);
        upsellHeaderRowLayout.setOnHeaderClickListener(onHeaderClickListener);
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.upsell_row_header;
    }
}
