/*
 * A RecyclerView scroll listener that drives pagination. On each scroll it finds the last visible
 * adapter position for a staggered grid, grid or linear layout manager. It passes that position
 * and the item count to a LoadMoreHelper created on first use. The helper calls loadMore, which is
 * routed to the subclass's requestLoadMore. setState turns the checks off or on, and
 * setCurretnpage and reset act on the helper.
 */
package awl.application.util.pagination;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import awl.application.collections.adapters.BaseCollectionAdapter;

public abstract class EndlessScrollRecyclerViewListener extends RecyclerView.OnScrollListener implements LoadMoreHelper.OnLoadMoreEvent{

	private LoadMoreHelper loadMoreHelper;

	private boolean enable = true;

	public void reset(){
		if (loadMoreHelper != null){
			loadMoreHelper.reset();
		}
	}

	public void setState(boolean enable){
		this.enable = enable;
	}

	/**
	 * Creates the helper if needed, so a page can be set before the first scroll.
	 */
	public void setCurretnpage(int page){
		if (loadMoreHelper == null){
			loadMoreHelper = new LoadMoreHelper(this);
		}
		loadMoreHelper.setCurretnPage(page);
	}

	@Override
	public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
		super.onScrolled(recyclerView, dx, dy);

		if (!enable){
			return;
		}

		RecyclerView.LayoutManager layoutMgr = recyclerView.getLayoutManager();

		if (layoutMgr == null){
			return;
		}

		final int totalItemCount = layoutMgr.getItemCount();
		// Stays 0 for any other layout manager.
		int lastVisibleItem = 0;

		if(layoutMgr instanceof StaggeredGridLayoutManager){
			// Passing null asks for a new array with one entry per span.
			int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutMgr).findLastVisibleItemPositions(null);
			lastVisibleItem = getLastVisibleItem(lastVisibleItemPositions);
		}else if (layoutMgr instanceof GridLayoutManager) {
			lastVisibleItem = ((GridLayoutManager) layoutMgr).findLastVisibleItemPosition();
		} else if (layoutMgr instanceof LinearLayoutManager) {
			lastVisibleItem = ((LinearLayoutManager) layoutMgr).findLastVisibleItemPosition();
		}

		if (loadMoreHelper == null){
			loadMoreHelper = new LoadMoreHelper(this);
		}

		int countToCompare;

		// While the adapter shows its loading-more row, that row is left out of the count, so 21
		// items with the row shown compare as 20.
		if ((recyclerView.getAdapter() instanceof BaseCollectionAdapter) && (((BaseCollectionAdapter) recyclerView.getAdapter()).getIsLoadingMoreShow())){
			countToCompare = totalItemCount - 1;
		}else {
			countToCompare = totalItemCount;
		}

		loadMoreHelper.onScroll(lastVisibleItem, countToCompare);
	}

	@Override
	public boolean loadMore(final int nextPage, final int totalItemsCount) {

		// The result becomes the helper's loading flag. True means a request is in flight, so no
		// further load is asked for until the item count grows past the last recorded total.
		return requestLoadMore(nextPage, totalItemsCount);
	}

	protected abstract boolean requestLoadMore(final int nextPage, final int totalItemsCount);


	/**
	 * Returns the largest position across spans, for example 9 for {7, 9, 8}. An empty array gives
	 * 0.
	 */
	private int getLastVisibleItem(int[] lastVisibleItemPositions) {
		int maxSize = 0;
		for (int i = 0; i < lastVisibleItemPositions.length; i++) {
			if (i == 0) {
				maxSize = lastVisibleItemPositions[i];
			}
			else if (lastVisibleItemPositions[i] > maxSize) {
				maxSize= lastVisibleItemPositions[i];
			}
		}
		return maxSize;
	}
}
