package awl.application.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import awl.application.R;
import awl.application.row.header.HeaderViewModel;

import java.util.List;

/**
 * Base class to implement our Horizontal scrolling content view.
 * Each xml should be a component (button, image, etc)
 */
public abstract class AbstractHorizontalScrollContentItemView<HVM extends HeaderViewModel, VM> extends AbstractContentView<HVM, List<VM>> {

    /**
     * Holds the horizontal_scroll_view found in the inflated content layout; it stays null until
     * onContentViewAdded runs.
     */
    protected HorizontalScrollView horizontalScrollView;

    protected LinearLayout scrollViewContainer;

    @SuppressWarnings("FieldCanBeLocal")
    protected OnContentRowItemClickListener<VM> onContentRowItemClickListener;

    public AbstractHorizontalScrollContentItemView(Context context) {
        this(context, null);
    }

    public AbstractHorizontalScrollContentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractHorizontalScrollContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onHeaderViewAdded(View view, HVM headerViewModel) {
        //no-op
    }

    /**
     * Rebuilds the row's children from data, one item view per element in list order. data must be
     * non-null.
     */
    @Override
    protected void onContentViewAdded(View view, List<VM> data) {
        horizontalScrollView = view.findViewById(R.id.horizontal_scroll_view);
        scrollViewContainer = view.findViewById(R.id.horizontal_scroll_view_container);

        // Clears children from any earlier binding, so binding again replaces the items instead of
        // appending to them.
        scrollViewContainer.removeAllViews();
        // The params go on this row view itself, not on the scroll view.
        setLayoutParams(getScrollViewLayoutParams());

        for (int i = 0; i < data.size(); i++) {
            View scrollViewItem = getScrollViewItem(i, data.get(i));
            // Each item is tagged with its index in data, so a view can be mapped back to its
            // element.
            scrollViewItem.setTag(R.id.item_position, i);
            scrollViewContainer.addView(scrollViewItem);
        }
    }

    /**
     * The row-item listener is kept only when the given listener also implements
     * OnContentRowItemClickListener. Otherwise the earlier one stays.
     */
    @Override
    public void setOnContentViewClickListener(OnContentViewClickListener onContentViewClickListener) {
        super.setOnContentViewClickListener(onContentViewClickListener);

        if (onContentViewClickListener instanceof OnContentRowItemClickListener) {
            this.onContentRowItemClickListener = (OnContentRowItemClickListener<VM>) onContentViewClickListener;
        }
    }

    /**
     * Zero means this row supplies no header layout.
     */
    @Override
    public int getHeaderLayoutResId() {
        return 0;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.row_content_horizontal_scroll_view;
    }

    /**
     * Construct and return a Layout param to be attached to the scroll view.
     *
     * @return the LayoutParam for the scrollview
     */
    public abstract ViewGroup.LayoutParams getScrollViewLayoutParams();

    /**
     * Inflate and return the view to be added to the Horizontal scroll
     *
     * @return The view to be added to the scrollview
     */
    public abstract View getScrollViewItem(int position, VM viewModel);
}
