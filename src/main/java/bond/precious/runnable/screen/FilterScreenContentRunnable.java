/*
 * Runs the screen-content flow of ScreenContentRunnable with filters applied. The constructor
 * passes the shared settings up and keeps the filter array and the ordering values, and
 * getCollections replaces the collection fetch with a grid query that carries the filters.
 */
package bond.precious.runnable.screen;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.core.BondProvider;
import bond.precious.callback.screen.ScreenContentCallback;
import bond.precious.model.SimpleScreenContentRow;

public class FilterScreenContentRunnable extends ScreenContentRunnable {

    /**
     * Passed as given to every getGridInfo call; nothing here checks for a null or empty array.
     */
    private final String[] filters;
    private final String orderDirection;
    private final String orderMethod;

    public FilterScreenContentRunnable(String namespace,
                                        String alias,
                                        BondProvider bondProvider,
                                        BondApiClientProvider bondApiClientProvider,
                                        int itemPerPage,
                                        boolean isGrid,
                                        String[] filters,
                                        String orderDirection,
                                        String orderMethod,
                                        ScreenContentCallback callback,
                                        Handler handler) {
        super(namespace,
                alias,
                bondProvider,
                bondApiClientProvider,
                itemPerPage,
                isGrid,
                callback,
                handler);
        this.filters = filters;
        this.orderDirection = orderDirection;
        this.orderMethod = orderMethod;
    }

    @Override
    protected void getCollections(SimpleScreenContentRow screenContentRow) {
        // Fetches grid info for this row's own namespace and alias, using the stored filters and
        // the current page. The result is routed through a RotatorShoeQlCallback built for the
        // same row.
        shoeQl.getGridInfo(screenContentRow.alias.namespace, screenContentRow.alias.alias, filters, page, new RotatorShoeQlCallback<>(screenContentRow));
    }
}
