package awl.application.util.pagination;

/**
 * Helper that helps paginating with a endless scrollview with a grid or linear layout.
 */
public class LoadMoreHelper {
 	// The minimum number of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 5;
    
    // The current offset index of data you have loaded
    private int currentPage = -1;
    
    // The total number of items in the data set after the last load
    private int previousTotalItemCount = 0;
    
    // True if we are still waiting for the last set of data to load.
    private boolean loading =  true;
    
    // Sets the starting page index
    private int startingPageIndex = 0;
    
    private final OnLoadMoreEvent loadMoreEvent;
    
    // Below this item count, the next page is requested as soon as a page arrives.
    private int minItems = 15;

	/**
	 * Constructor creating the listener.
	 *
	 * @param listener The actual listener that will do the actual load of more
	 *                 items.
	 */
    public LoadMoreHelper(OnLoadMoreEvent listener) {
        this.loadMoreEvent = listener;
    }
    
    /**
     * Sets the current page
     * @param index	Index of last loaded page, use to know from which page
     * 				it must start retrieving new data
     */
    public void setCurretnPage(int index) {
    	this.currentPage = index;
    }
    
    /**
     * Clears the page and count but leaves the loading flag as it was.
     */
    public void reset(){
		currentPage = -1;
		previousTotalItemCount = 0;
	}
    
    public void onScroll(int lastVisibleItem, int totalItemCount) {
        // A shrinking count means the data was replaced. Unlike reset(), currentPage goes to
        // startingPageIndex, not -1, so the next growth counts as page startingPageIndex + 1.
        if(totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;

            if(totalItemCount == 0) {
               this.loading = true;
            }
        }
        
     // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.

		if (loading && (totalItemCount > previousTotalItemCount)) {
			// Any growth ends the pending load; starting from -1, the first items count as page 0.
			loading = false;
			previousTotalItemCount = totalItemCount;
			currentPage++;

			// With fewer than 15 items, the next page is requested at once, because a short list
			// may not scroll far enough to trigger a load.
			if (loadMoreEvent != null && totalItemCount < minItems) {
				loading = this.loadMoreEvent.loadMore(currentPage + 1, totalItemCount);
			}
			return;
        }
        
     
     // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute loadMore to fetch the data.

        if(!loading) {
        	// The threshold counts twice. With 40 items, a last visible position of 30 triggers a
        	// load (30 + 5 + 5 >= 40).
        	if(lastVisibleItem  + visibleThreshold + visibleThreshold >= totalItemCount) {
        		if (loadMoreEvent != null){
		            // A true result from loadMore() blocks further requests until the count grows;
		            // false allows another try on the next scroll.
		            loading = this.loadMoreEvent.loadMore(currentPage+1, totalItemCount);
        		}
            }
        }
    }
    
    /**
     * Listener
     */
    interface OnLoadMoreEvent {
    	public boolean loadMore(final int nextPage, final int totalItemsCount);
    }
}
