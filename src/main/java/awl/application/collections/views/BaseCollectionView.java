/*
 * RecyclerView base that creates its adapter lazily through the subclass's initAdapter and
 * forwards item clicks and load-more requests to a presenter callback. setViewModel replaces the
 * data and switches between the list and an optional empty view, while the add, remove and set
 * methods change the adapter's list in place and rebind everything. Pagination starts only after
 * initPagination, and resetPaging clears the data and the paging state together.
 * saveFirstVisiblePos and moveToSavedPos are used in that order to restore the scroll position.
 */
package awl.application.collections.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.collections.adapters.BaseCollectionAdapter;
import awl.application.collections.interfaces.CollectionPresenterInterface;
import awl.application.collections.interfaces.CollectionViewCallbackInterface;
import awl.application.collections.viewholders.BaseCollectionViewHolder;
import awl.application.util.pagination.EndlessScrollRecyclerViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Base collection RecyclerView with paging through {@link EndlessScrollRecyclerViewListener}
 *
 */
public abstract class BaseCollectionView<VM> extends RecyclerView implements CollectionViewCallbackInterface<VM> {

    /**
     * Created on the first setViewModel call; getViewModel and setViewModel(int, VM) require it to
     * exist, while the other methods return early without it.
     */
    protected BaseCollectionAdapter<VM, ? extends BaseCollectionViewHolder> adapter;
    private LayoutManager layoutManager;
    protected CollectionPresenterInterface presenterCallback;

    /**
     * Start values no real configuration uses, so the first configRecycleView call always installs
     * a layout manager.
     */
    private int numberOfCols = 0;
    private int scrollDir = -1;
    private int firstVisiblePos = 0;
    private int firstVisibleOffset = 0;

    protected View emptyView;
    /**
     * Incremented whenever non-empty data is shown; a pending empty-notice post compares against
     * it and gives up if it changed.
     */
    private int emptyNoticeToken = 0;

    public BaseCollectionView(Context context) {
        this(context, null);
    }

    public BaseCollectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void clear() {
        if(adapter !=null) {
            adapter.setData(new ArrayList<>());
            adapter.notifyDataSetChanged();
        }
        // INVISIBLE keeps the layout space, and because the view is then not VISIBLE, the next
        // addViewModels replaces the data instead of appending to it.
        setVisibility(View.INVISIBLE);
    }

    public void configRecycleView(int numberOfCols, int scrollDirection) {
        // The layout manager is rebuilt only on change, so reapplying the same config keeps it and
        // its scroll state; for example, (3, VERTICAL) twice is a no-op, while a switch to (1,
        // HORIZONTAL) installs a linear manager.
        if (numberOfCols != this.numberOfCols || scrollDirection != this.scrollDir) {
            this.numberOfCols = numberOfCols;
            this.scrollDir = scrollDirection;
            if (numberOfCols == 1) {
                // single column: linear list in the given direction
                layoutManager = new LinearLayoutManager(getContext());
                ((LinearLayoutManager) layoutManager).setOrientation(scrollDirection);
            } else {
                // several columns: grid
                layoutManager = new GridLayoutManager(getContext(), numberOfCols);
            }
            setLayoutManager(layoutManager);
        }
    }

    public void setViewModel(List<VM> collections) {
        if (adapter == null) {
            adapter = initAdapter();
            // The view itself receives row clicks and passes them to the presenter in
            // onContentRowItemClicked.
            adapter.setOnContentRowItemClickListener(this);

        }
        adapter.setData(collections);
        setAdapter(adapter);
        // Empty data hides the list later through a posted runnable; non-empty data bumps the
        // token so any such pending post is cancelled, then shows the list and hides the empty
        // view.
        if (collections.isEmpty()) {
            showEmptyNotice();
        } else {
            emptyNoticeToken++;
            setVisibility(View.VISIBLE);

            if (emptyView != null) {
                emptyView.setVisibility(GONE);
            }
        }
    }

    public List<VM> getViewModel() {
        return adapter.getData();
    }

    public void addViewModels(List<VM> collections) {
        // After clear or resetPaging the view is INVISIBLE, so the first page that arrives
        // replaces the data rather than being appended.
        if (adapter == null || getVisibility() != View.VISIBLE) {
            setViewModel(collections);
            return;
        }
        adapter.addAll(collections);
    }


    public void addViewModel(int index, VM model) {
        // The index must point at an existing item, so this cannot append at the end; with 3
        // items, index 3 is ignored.
        if (adapter == null || index < 0 || index >= adapter.getData().size()) {
            return;
        }

        adapter.getData().add(index, model);
        adapter.notifyDataSetChanged();
    }

    public void removeViewModel(int index) {
        if (adapter == null || index < 0 || index >= adapter.getData().size()) {
            return;
        }

        adapter.getData().remove(index);
        adapter.notifyDataSetChanged();
    }

    public void setViewModel(int index, VM model) {
        // Bounds come from getItemCount rather than the data list size used by addViewModel and
        // removeViewModel.
        if (model == null || index < 0 || index >= adapter.getItemCount()) {
            return;
        }

        adapter.getData().set(index, model);
        adapter.notifyDataSetChanged();
    }

    public void saveFirstVisiblePos() {
        // Starting from 0 means an unrecognised layout manager saves nothing that moveToSavedPos
        // would restore.
        firstVisiblePos = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            firstVisiblePos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            firstVisiblePos = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }

        View firstView = getChildAt(0);
        // The pixel offset of the first child below the top padding is negative when that child is
        // partly scrolled off; a top of 10 with padding 30 saves -20.
        firstVisibleOffset = (firstView == null) ? 0 : (firstView.getTop() - getPaddingTop());
    }

    public void moveToSavedPos() {
        // Position 0 is skipped, which also covers NO_POSITION (-1) from an empty list.
        if (firstVisiblePos > 0) {
            // GridLayoutManager is a subclass of LinearLayoutManager, so grids restore the offset
            // too; other managers only jump to the position.
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(firstVisiblePos, firstVisibleOffset);
            } else {
                layoutManager.scrollToPosition(firstVisiblePos);
            }
        }
    }

    /**
     * Inisialisasi pagination
     */
    public void initPagination() {
        // Until this runs, scrolling never reaches requestLoadMore, so no further pages are
        // requested.
        addOnScrollListener(scrollListener);
    }

    public void resetPaging() {
        // Clearing also hides the view, so the next addViewModels starts a fresh list to go with
        // the reset paging state.
        clear();
        scrollListener.reset();

    }

    public void setCurrePage(int page) {
        scrollListener.setCurretnpage(page);
    }

    public void setLoadmoreState(boolean state) {
        scrollListener.setState(state);
    }

    public void showLoadMoreIndicator() {
        if (adapter != null) {
            adapter.showLoadMoreIndicator();
        }
    }

    public void hideLoadMoreIndicator() {
        if (adapter != null) {
            adapter.hideAddMoreIndicator();
        }
    }

    private EndlessScrollRecyclerViewListener scrollListener = new EndlessScrollRecyclerViewListener() {

        @Override
        protected boolean requestLoadMore(int page, int totalitem) {
            if (presenterCallback == null) {
                return false;
            }
            return presenterCallback.loadMore(page, totalitem);
        }


    };

    public void setPresenterCallback(CollectionPresenterInterface presenterCallback) {
        this.presenterCallback = presenterCallback;
    }

    @Override
    public void onContentRowItemClicked(View view, VM viewModel) {
        if (presenterCallback != null) {
            presenterCallback.onItemClick(viewModel);
        }
    }

    protected abstract BaseCollectionAdapter<VM, ? extends BaseCollectionViewHolder> initAdapter();

    public void setEmptyIndicatorView(View emptyView){
        this.emptyView = emptyView;
    }

    public void showEmptyNotice() {
        // The token is captured now and compared when the post runs on the main looper; if token 4
        // is captured and data arrives before the post runs, the token becomes 5 and the list is
        // not hidden.
        final int token = emptyNoticeToken;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token != emptyNoticeToken) {
                    return;
                }
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                // GONE frees the list's space for the empty view.
                setVisibility(GONE);
            }
        });
    }
}
