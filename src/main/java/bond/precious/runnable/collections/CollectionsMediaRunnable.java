/*
 * Fetches one collection row from the ShoeQl GraphQL service and delivers it to a
 * CollectionsCallback through the given Handler. The constructor fixes the request: namespace,
 * alias, filters, page, and whether it is a grid or a rotator. run() builds a ShoeQl client from
 * the provider's network config and auth manager, issues one query, and then calls doWait(). The
 * inner CollectionCallback turns the response into a CollectionContentRow or an error code, posts
 * that outcome to the handler, and ends every path with doNotifyAll(), which pairs with the
 * doWait() in run().
 */
package bond.precious.runnable.collections;

import android.os.Handler;

import zenvazo.log.Log;

import bond.BondApiClientProvider;
import bond.core.BondProvider;
import bond.precious.ParsingHelper;
import bond.precious.callback.collections.CollectionsCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.model.content.CollectionContentRow;
import bond.precious.runnable.PreciousRunnable;
import bond.shoeql.ShoeQl;
import bond.shoeql.ShoeQlCallback;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import evdanix.cms.graphql.GridQuery;
import evdanix.cms.graphql.RotatorQuery;

public class CollectionsMediaRunnable extends PreciousRunnable<CollectionsCallback> {

    private static final Log LOGGER = Log.Companion.getInstance("Bond");
    /**
     * Value given to property when the runnable is built for a sub-collection; otherwise property
     * keeps its empty-string default.
     */
    public static final String AXIS_PROPERTY = "axisCollectionItemsAliases";

    private static final String COLLECTION_FILTER_QUERY = "ace_tag_id_dimension.languages_ss";

    private final String namespace;
    private final String alias;
    private String property = "";
    private final String[] filters;
    private final int page;
    private final boolean isGrid;

    public CollectionsMediaRunnable(String namespace, String alias, boolean isSubCollection, int page, BondProvider bondProvider,
                                    BondApiClientProvider bondApiClientProvider, CollectionsCallback callback, String[] filters, Handler handler, boolean isGrid) {
        super(bondProvider, bondApiClientProvider, callback,handler);
        this.isGrid = isGrid;
        this.namespace = namespace;
        this.alias = alias;
        this.filters = filters;

        if(isSubCollection) property = AXIS_PROPERTY;
        this.page = page;
    }

    @Override
    public void run() {
        super.run();
        String shoeQlBaseUri = getBondProvider()
                .getNetworkConfigProvider()
                .getShoeqlNetworkConfig()
                .getBaseUri()
                .toString();

        ShoeQl shoeQl = new ShoeQl(shoeQlBaseUri, getBondProvider().getApiAuthManager());

        // isGrid selects the query. The argument order differs between the two: getGridInfo takes
        // filters before page, and getRotator takes page before filters.
        if (isGrid)
            shoeQl.getGridInfo(namespace,alias, filters, page, new CollectionCallback<>());
        else
            shoeQl.getRotator(namespace,alias,page, filters, new CollectionCallback<>());

        // Runs after the query has been issued; both CollectionCallback methods finish with
        // doNotifyAll().
        doWait();
    }

    /**
     * The type parameter lets one class serve both the grid and the rotator request; the real
     * payload type is found with instanceof at run time.
     */
    private class CollectionCallback<T> extends ShoeQlCallback<T> {

        @Override
        public void onResponseSuccess(Response<T> response) {
            // Stays null when the data is neither RotatorQuery.Data nor GridQuery.Data, including
            // when getData() is null, and that null is what onRequestSuccess then receives.
            CollectionContentRow collectionContentRow = null;
            try {
                if(response.getData() instanceof RotatorQuery.Data) {
                    RotatorQuery.Rotator rotator = ((RotatorQuery.Data) response.getData()).rotator();

                    collectionContentRow = ParsingHelper.getCollectionData(rotator);
                }

                else if(response.getData() instanceof GridQuery.Data){
                    GridQuery.Grid grid = ((GridQuery.Data) response.getData()).grid();

                    // Unlike the rotator, grid parsing also receives the requested page.
                    collectionContentRow = ParsingHelper.getCollectionData(grid, page);
                }

                // Copied into an effectively final local so the lambda below can capture it.
                final CollectionContentRow finalCollectionContentRow = collectionContentRow;

                getHandler().post(() -> getCallback().onRequestSuccess(finalCollectionContentRow));

            } catch (Exception e) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getCallback().onRequestError(ErrorCodes.GENERIC, "Unknow error", e);
                    }
                });
                LOGGER.e("Failed to parse GraphQL: " + e.getMessage(), e);
            } finally {
                // The finally block makes doNotifyAll() run after both a successful parse and a
                // parse failure.
                doNotifyAll();
            }
        }

        /**
         * Transport or GraphQL failures are reported as ErrorCodes.NETWORK_FAIL, passing Apollo's
         * message and exception.
         */
        @Override
        public void onResponseFailure(ApolloException e, String message) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, message, e);
                }
            });

            doNotifyAll();
        }
    }
}
