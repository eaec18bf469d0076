/*
 * Checks a requested page number against the paging info of a fetched collection page.
 */
package bond.precious.model.pagination.raace;

import bond.raace.model.MobileContentCollectionPage;

public class RaaceDefinedPagination {

    public static final int LAST_PAGE_REACHED = -1;

    private final MobileContentCollectionPage pagination;

    public RaaceDefinedPagination(MobileContentCollectionPage pagination) {
        this.pagination = pagination;
    }

    /**
     * Page 0 is always allowed. Any other page needs isNextPage to be true and desiredPage to be
     * below totalPages. With 3 pages, 2 passes and 3 returns LAST_PAGE_REACHED.
     */
    public int getValidPage(int desiredPage) {
        final int totalPages = pagination.getTotalPages();
        return (desiredPage == 0 || (pagination.isNextPage() && desiredPage + 1 <= totalPages)) ? desiredPage : LAST_PAGE_REACHED;
    }

    public int getCurrentPage() {
        return pagination.getCurrentPage();
    }
}
