/*
 * Slices a bookmark list into pages of a fixed size by index.
 */
package bond.precious.model.pagination;

import bond.reco.model.Bookmark;

import java.util.List;

public class PaginationHelper {
    private List<Bookmark> bookmarks;
    private int itemPerPage = 1;
    private int currentPage = 0;

    public void setData(List<Bookmark> bookmarks, int itemPerPage) {
        this.itemPerPage = itemPerPage;
        this.bookmarks = bookmarks;
        this.currentPage = 0;
    }

    /**
     * Returns a subList view of the list given to setData. It returns null when that list is null
     * or empty, when the page starts past the end, or when toIndex is not above fromIndex. Example
     * with 120 bookmarks at 50 per page: page 2 covers indexes 100 to 120, which is 20 items, and
     * page 3 starts at 150 and returns null.
     */
    public List<Bookmark> getIdsForPage(int page) {
        if (bookmarks == null || bookmarks.isEmpty()) {
            return null;
        }

        final int fromIndex = page * itemPerPage;
        final int toIndex = (page + 1) * itemPerPage;

        if (toIndex <= fromIndex || fromIndex >= bookmarks.size()) {
            return null;
        }

        final int last = toIndex >= bookmarks.size() ? bookmarks.size() : toIndex;

        currentPage = page;
        return bookmarks.subList(fromIndex, last);
    }
}
