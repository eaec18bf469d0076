/*
 * Loads one page of an axis collection through a GraphQL client and delivers it to a
 * CollectionsCallback as a CollectionContentRow. run builds a ShoeQl client from the configured
 * base URI and the API auth manager, sends the query with the page number and filter array, and
 * then calls doWait. The anonymous ShoeQlCallback parses the response with ParsingHelper, posts
 * the success or error to the handler, and calls doNotifyAll on each path.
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

import evdanix.cms.graphql.AxisCollectionQuery;

public class AxisCollectionRunnable extends PreciousRunnable<CollectionsCallback>{

    private static final Log LOGGER = Log.Companion.getInstance("Bond");

    private final String namespace;
    private final String alias;
    /**
     * Filter values passed to the query exactly as the caller supplied them.
     */
    private final String[] filter;
    private final int page;
    public AxisCollectionRunnable(final String namespace, final String alias, final int page, final BondProvider bondProvider, final BondApiClientProvider bondApiClientProvider, final CollectionsCallback callback, final String[] filter, final Handler handler) {
        super(bondProvider, bondApiClientProvider, callback, handler);

        this.namespace = namespace;
        this.alias = alias;
        this.filter = filter;
        this.page= page;
    }

    @Override
    public void run() {
        super.run();

        final String baseUrl =getBondProvider().getNetworkConfigProvider().getShoeqlNetworkConfig().getBaseUri().toString();
        final ShoeQl shoeql = new ShoeQl(baseUrl, getBondProvider().getApiAuthManager());

        // The collection key joins namespace and alias with a slash: namespace "app" and alias
        // "movies" give "app/movies", and a null part becomes the text "null".
        shoeql.getAxisCollectionData(namespace+"/"+alias, page, filter, new ShoeQlCallback<AxisCollectionQuery.Data>() {
            @Override
            public void onResponseSuccess(final Response<AxisCollectionQuery.Data> response) {
                try {

                    // A missing data or axisCollection node throws here and is reported by the
                    // catch below as ErrorCodes.GENERIC with the "Unknow error" message.
                    final AxisCollectionQuery.AxisCollection axisCollection = response.getData().axisCollection();
                    final CollectionContentRow collectionContentRow = ParsingHelper.getAxisCollectionData(axisCollection);
                    getHandler().post(() -> getCallback().onRequestSuccess(collectionContentRow));
                } catch (Exception e) {
                    getHandler().post(() -> getCallback().onRequestError(ErrorCodes.GENERIC, "Unknow error", e));
                    LOGGER.e("Failed to parse GraphQL: " + e.getMessage(), e);
                } finally {
                    // Placed in finally so doNotifyAll runs whether parsing succeeded or threw.
                    doNotifyAll();
                }
            }

            @Override
            public void onResponseFailure(final ApolloException e, final String message) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Transport or GraphQL failures pass the client's message and exception
                        // straight through under ErrorCodes.GENERIC.
                        getCallback().onRequestError(ErrorCodes.GENERIC, message, e);
                    }
                });
                doNotifyAll();
            }
        });
        doWait();
    }


}
