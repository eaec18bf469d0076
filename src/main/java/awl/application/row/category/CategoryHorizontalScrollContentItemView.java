/*
 * Lays out the category tiles as a horizontal scroll row, with a leading spacer that lines the
 * first tile up with the row's left padding. Each tile is a CategoryItemLayout built for one view
 * model, and this view itself is the click listener of every tile. A click looks up the tile's
 * position tag in the shared data list and hands that item to the row-item click listener. The
 * spacer's visibility is decided in onLayout, and its width is reset on tablets after a
 * configuration change.
 */
package awl.application.row.category;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import awl.application.R;
import awl.application.row.AbstractHorizontalScrollContentItemView;
import awl.application.row.OnContentRowItemClickListener;
import awl.application.row.OnContentViewClickListener;
import awl.application.row.header.HeaderViewModel;

import java.util.List;

public class CategoryHorizontalScrollContentItemView extends AbstractHorizontalScrollContentItemView<HeaderViewModel, CategoryItemLayout.ViewModel> implements View.OnClickListener {

    public CategoryHorizontalScrollContentItemView(Context context) {
        super(context);
    }

    public CategoryHorizontalScrollContentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryHorizontalScrollContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * After the base class adds the content view, this inflates the spacer layout and inserts it
     * at index 0 of the scroll container, so it comes before every tile.
     */
    @Override
    protected void onContentViewAdded(View contentView, List<CategoryItemLayout.ViewModel> data) {
        super.onContentViewAdded(contentView, data);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing false for attachToRoot only uses the container for layout params. The view is
        // attached by the addView call on the next line.
        View spaceView = inflater.inflate(R.layout.home_screen_row_space_view, scrollViewContainer, false);
        scrollViewContainer.addView(spaceView,0);
    }

    /**
     * If this view already has layout params, they are reused and changed in place. This assumes
     * they are FrameLayout params, otherwise the cast fails. If there are none, new wrap-content
     * params are made.
     */
    @Override
    public ViewGroup.LayoutParams getScrollViewLayoutParams() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        }
        // Centers the scroll content and gives it the category top margin and the shared row
        // bottom margin.
        params.gravity = Gravity.CENTER;
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.category_scroll_view_margin_top);
        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.home_screen_recycler_view_item_margin_bottom);
        return params;
    }

    /**
     * Builds a new tile on every call and does not reuse views. The position argument is not read
     * here.
     */
    @Override
    public View getScrollViewItem(int position, CategoryItemLayout.ViewModel item) {
        CategoryItemLayout categoryItemLayout = new CategoryItemLayout(getContext());
        categoryItemLayout.setViewModel(item);
        categoryItemLayout.setOnClickListener(this);
        return categoryItemLayout;
    }

    /**
     * Keeps a typed reference only when the listener also handles row-item clicks. Otherwise
     * onContentRowItemClickListener keeps whatever value it had before.
     */
    @Override
    public void setOnContentViewClickListener(OnContentViewClickListener onContentViewClickListener) {
        super.setOnContentViewClickListener(onContentViewClickListener);
        if (onContentViewClickListener instanceof OnContentRowItemClickListener) {
            this.onContentRowItemClickListener = (OnContentRowItemClickListener<CategoryItemLayout.ViewModel>) onContentViewClickListener;
        }
    }

    /**
     * Recomputes only when the bounds changed. The spacer shows when the left edge l is less than
     * playlist_view_left_padding, and is hidden otherwise. For example, with a padding of 48px, l
     * = 0 shows it and l = 60 hides it.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            Space spaceView = findViewById(R.id.space_view);
            spaceView.setVisibility(l < getResources().getDimensionPixelSize(R.dimen.playlist_view_left_padding) ? VISIBLE : GONE);
        }
    }

    /**
     * On tablets only, the spacer width is set back to the left padding after each configuration
     * change. This requires the spacer's parent to use LinearLayout params.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getBoolean(R.bool.is_tablet)) {
            Space spaceView = findViewById(R.id.space_view);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) spaceView.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.playlist_view_left_padding);
            spaceView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reads the position stored under the item_position tag on the clicked tile and looks up that
     * index in data. A tile without the tag, or with no row-item listener set, throws here.
     */
    @Override
    public void onClick(View v) {
        int pos = (int) v.getTag(R.id.item_position);
        onContentRowItemClickListener
                .onContentRowItemClicked(v, data.get(pos));
    }
}
