/*
 * Asks the GraphQL service which collection type an axis collection has and returns its raw value
 * as a String to a CollectionTypeCallback. run builds a ShoeQl client from the configured base URI
 * and the API auth manager, queries by the key namespace + "/" + alias, and calls doWait. Both
 * callback paths post to the handler and call doNotifyAll.
 */
package bond.precious.runnable.collections;

import android.os.Handler;

import zenvazo.log.Log;

import bond.BondApiClientProvider;
import bond.core.BondProvider;
import bond.precious.callback.collections.CollectionTypeCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.runnable.PreciousRunnable;
import bond.shoeql.ShoeQl;
import bond.shoeql.ShoeQlCallback;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import evdanix.cms.graphql.AxisCollectionTypeQuery;

public class AxisCollectionTypeRunnable extends PreciousRunnable<CollectionTypeCallback>{
    private static final Log LOGGER = Log.Companion.getInstance("Bond");

    private final String namespace;
    private final String alias;

    public AxisCollectionTypeRunnable(final String namespace, final String alias, final BondProvider bondProvider, final BondApiClientProvider bondApiClientProvider, final CollectionTypeCallback callback, final Handler handler) {
        super(bondProvider, bondApiClientProvider, callback, handler);

        this.namespace = namespace;
        this.alias = alias;

    }

    @Override
    public void run() {
        super.run();

        final String baseUrl =getBondProvider().getNetworkConfigProvider().getShoeqlNetworkConfig().getBaseUri().toString();
        final ShoeQl shoeql = new ShoeQl(baseUrl, getBondProvider().getApiAuthManager());

        shoeql.getAxisCollectionType(namespace+"/"+alias, new ShoeQlCallback<AxisCollectionTypeQuery.Data>() {
            @Override
            public void onResponseSuccess(final Response<AxisCollectionTypeQuery.Data> response) {
                try {
                    // Walks data, axisCollection and collectionType in turn. A null at any step
                    // throws a NullPointerException, which the catch turns into ErrorCodes.GENERIC
                    // and logs.
                    final String collectionType = response.getData().axisCollection().collectionType().rawValue();
                    getHandler().post(() -> getCallback().onRequestSuccess(collectionType));
                } catch (Exception e) {
                    getHandler().post(() -> getCallback().onRequestError(ErrorCodes.GENERIC, "Unknow error", e));
                    LOGGER.e("Failed to parse GraphQL: " + e.getMessage(), e);
                } finally {
                    // Placed in finally so doNotifyAll also runs after a parse failure.
                    doNotifyAll();
                }
            }

            @Override
            public void onResponseFailure(final ApolloException e, final String message) {
                // Query failures forward the client's message and exception unchanged.
                getHandler().post(() -> getCallback().onRequestError(ErrorCodes.GENERIC, message, e));
                doNotifyAll();
            }
        });
        doWait();
    }


}
