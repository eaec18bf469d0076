/*
 * Shows a row's list of view models in a RecyclerView and lets callers edit that list in place.
 * The constructor asks the subclass for the adapter and an item decoration; onContentViewAdded
 * then finds the RecyclerView, attaches the layout manager, the decoration, an optional snap
 * helper and the click listener, and gives the adapter the data. After that, the add, set and
 * remove methods change the adapter's list and notify it. ItemDecoration turns dimension resource
 * ids into spacing around each item.
 */
package awl.application.row;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.R;
import awl.application.mvp.ContentMvpContract;
import awl.application.row.header.HeaderViewModel;

import java.util.List;

/**
 * Base class to implement our RecyclerView-ed content view.
 * Each cell should be a component (button, image, etc)
 */
public abstract class AbstractRecyclerContentItemView<HVM extends HeaderViewModel, VM> extends AbstractContentView<HVM, List<VM>> implements ContentMvpContract.CollectionView<HVM, VM> {

    protected RecyclerView recyclerView;

    /**
     * Created once in the constructor by the subclass's getAdapter and reused on every content
     * bind.
     */
    protected BaseRecyclerViewAdapter<VM, ? extends RecyclerView.ViewHolder> adapter;

    private RecyclerView.ItemDecoration itemDecoration;

    protected OnContentRowItemClickListener<VM> onContentRowItemClickListener;

    public AbstractRecyclerContentItemView(Context context) {
        this(context, null);
    }

    public AbstractRecyclerContentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractRecyclerContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        itemDecoration = getItemDecoration();
        adapter = getAdapter();
    }

    /**
     * Provides default ItemDecoration for the recycler view.
     *
     * @return ItemDecoration for RecyclerView
     */
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Applies left padding to the first item only, plus end, top and bottom margins on every
        // item; see ItemDecoration.getItemOffsets.
        return new ItemDecoration(R.dimen.playlist_view_left_padding, R.dimen.home_screen_recycler_view_item_margin_end, R.dimen.home_screen_recycler_view_item_margin_top, R.dimen.home_screen_recycler_view_item_margin_bottom);
    }

    /**
     * Removes every decoration already on the RecyclerView, the default one included, before
     * adding the new one; before the RecyclerView is found this does nothing, and a null argument
     * only clears.
     */
    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        removeAllItemDecoration();
        if(null != itemDecoration && null != recyclerView) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    private void removeAllItemDecoration() {
        if (null == recyclerView) {
            return;
        }
        // Always removes index 0, since each removal shifts the rest down; the break stops the
        // loop if a null entry would otherwise leave the count unchanged forever.
        while (recyclerView.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecoration = recyclerView.getItemDecorationAt(0);
            if (null != itemDecoration) {
                recyclerView.removeItemDecoration(itemDecoration);
            } else {
                break;
            }
        }
    }

    @Override
    protected void onHeaderViewAdded(View view, HVM headerViewModel) {
        //no-op
    }

    @Override
    protected void onContentViewAdded(View view, List<VM> viewModels) {
        recyclerView = findViewById(R.id.recycler_content_view);
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setNestedScrollingEnabled(false);

        // RecyclerView accepts the same decoration more than once, so removing it first stops
        // repeated binds from stacking the same spacing.
        if (null != itemDecoration) {
            recyclerView.removeItemDecoration(itemDecoration);
            recyclerView.addItemDecoration(itemDecoration);
        }

        // setup snap helper
        if (isSnapRequired() && recyclerView.getOnFlingListener() == null) {
            new LinearSnapHelper().attachToRecyclerView(recyclerView);
        }

        adapter.setData(viewModels);
        if (null != adapter) {
            // The adapter receives the listener only here, so a listener set after this bind
            // reaches the adapter on the next bind.
            adapter.setOnContentRowItemClickListener(onContentRowItemClickListener);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean addViewModel(VM viewModel) {
        if (adapter == null) {
            return false;
        }

        boolean result = adapter.getData().add(viewModel);
        if (result) {
            adapter.notifyDataSetChanged();
        }
        return result;
    }

    @Override
    public void addViewModel(int index, VM viewModel) {
        if (adapter == null) {
            return;
        }

        // List.add with an index below 0 or above the current size throws
        // IndexOutOfBoundsException; an index equal to the size appends.
        adapter.getData().add(index, viewModel);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean addViewModels(List<VM> viewModels) {
        if (adapter == null) {
            return false;
        }

        // The range insert starts at the old size: with 3 items and 2 new ones, positions 3 and 4
        // are reported.
        int previousSize = data.size();
        boolean result = data.addAll(viewModels);
        if(result) {
            adapter.notifyItemRangeInserted(previousSize, viewModels.size());
        }
        return result;
    }

    @Override
    public void setViewModel(List<VM> viewModels) {
        super.setViewModel(viewModels);
        // The whole row is hidden when the list is null or empty and shown otherwise.
        setVisibility(viewModels != null && !viewModels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public List<VM> getViewModel() {
        return adapter.getData();
    }

    @Override
    public void setViewModel(int index, VM viewModel) {
        if (adapter == null) {
            return;
        }

        // Out-of-range indices are ignored: with 3 items, index 3 or -1 changes nothing.
        if (index >= 0 && index < adapter.getData().size()) {
            adapter.getData().set(index, viewModel);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setFocus(int position) {
        // Scrolls only while attached to a window and only to a position inside the adapter list;
        // any other call is ignored.
        if (isAttachedToWindow() && position >= 0 && position < adapter.getData().size()) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public boolean removeViewModel(VM viewModel) {
        if (adapter == null) {
            return false;
        }

        boolean result = adapter.getData().remove(viewModel);
        if (result) {
            adapter.notifyDataSetChanged();
        }
        return result;
    }

    @Override
    public boolean removeViewModel(int index) {
        if (adapter == null) {
            return false;
        }

        // List.remove(int) returns the removed element, so the result is false when that element
        // was null; an index out of range throws IndexOutOfBoundsException.
        boolean result = adapter.getData().remove(index) != null;
        if (result) {
            adapter.notifyDataSetChanged();
        }
        return result;
    }

    @Override
    public int getItemViewCount() {
        return adapter.getItemCount();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The adapter gets the new configuration and then a full refresh, so the visible cells
        // rebind with it.
        if (null != adapter) {
            adapter.onConfigurationChanged(newConfig);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setOnContentViewClickListener(OnContentViewClickListener onContentViewClickListener) {
        super.setOnContentViewClickListener(onContentViewClickListener);

        // Only a listener that also implements OnContentRowItemClickListener is kept for item
        // clicks; any other listener goes only to the superclass.
        if (onContentViewClickListener instanceof OnContentRowItemClickListener) {
            this.onContentRowItemClickListener = (OnContentRowItemClickListener<VM>) onContentViewClickListener;
        }
    }

    public abstract RecyclerView.LayoutManager getLayoutManager();

    public boolean isSnapRequired() {
        return false;
    }

    public abstract BaseRecyclerViewAdapter<VM, ? extends RecyclerView.ViewHolder> getAdapter();

    @Override
    public int getHeaderLayoutResId() {
        return 0;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.row_content_recycler_view;
    }

    public static class ItemDecoration extends RecyclerView.ItemDecoration {

        private int resIdLeftDimension;

        private int resIdRightDimension;

        private int resIdTopDimension;

        private int resIdBottomDimension;

        public ItemDecoration(int resIdLeftDimension, int resIdRightDimension, int resIdTopDimension, int resIdBottomDimension) {
            this.resIdLeftDimension = resIdLeftDimension;
            this.resIdRightDimension = resIdRightDimension;
            this.resIdTopDimension = resIdTopDimension;
            this.resIdBottomDimension = resIdBottomDimension;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int position = parent.getChildAdapterPosition(view);
            Resources resources = parent.getResources();

            // A resource id of 0 leaves that side of outRect unchanged, and the left offset goes
            // only to adapter position 0. With all four ids set, the first item gets left, right,
            // top and bottom offsets, and every later item gets only right, top and bottom.
            if (position == 0 && resIdLeftDimension != 0) {
                outRect.left = resources.getDimensionPixelSize(resIdLeftDimension);
            }
            if (resIdRightDimension != 0) {
                outRect.right = resources.getDimensionPixelSize(resIdRightDimension);
            }
            if (resIdTopDimension != 0) {
                outRect.top = resources.getDimensionPixelSize(resIdTopDimension);
            }
            if (resIdBottomDimension != 0) {
                outRect.bottom = resources.getDimensionPixelSize(resIdBottomDimension);
            }
        }
    }
}
