/*
 * Runs a media search over the ShoeQl GraphQL client and returns the hits as MobileAxisMedia
 * objects. run builds a client from the configured base URI and the auth manager, starts
 * searchMedia with the query and then calls doWait. Each response path posts its result to the
 * callback through the handler and then calls doNotifyAll. Items that cannot be mapped are dropped
 * one at a time, so a partly bad response still succeeds.
 */
package bond.precious.runnable.search;

import android.os.Handler;

import bond.BondApiClientProvider;
import bond.core.BondProvider;
import bond.precious.callback.search.SearchCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.runnable.PreciousRunnable;
import bond.raace.model.MobileAxisMedia;
import bond.shoeql.ShoeQl;
import bond.shoeql.ShoeQlCallback;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import evdanix.cms.graphql.SearchMediaQuery;
import evdanix.cms.graphql.fragment.BasicMediaPosterFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchRunnable extends PreciousRunnable<SearchCallback> {

    private final String query;
    private final String rows;

    public SearchRunnable(String query, String rows, BondProvider bondProvider, BondApiClientProvider apiClientProvider, SearchCallback callback, Handler handler) {
        super(bondProvider, apiClientProvider, callback, handler);
        this.query = query;
        this.rows = rows;
    }

    @Override
    public void run() {
        super.run();
        // A new ShoeQl client is built on every run from the current ShoeQl base URI, so a config
        // change is picked up by the next search.
        String url = this.getBondProvider().getNetworkConfigProvider().getShoeqlNetworkConfig().getBaseUri().toString();
        ShoeQl shoeQl = new ShoeQl(url,this.getBondProvider().getApiAuthManager());
        shoeQl.searchMedia(query, new ShoeQlCallback<SearchMediaQuery.Data>(){
            @Override
            public void onResponseSuccess(Response<SearchMediaQuery.Data> response) {
                List<MobileAxisMedia> medias = new ArrayList<>();
                List<SearchMediaQuery.Item> items = new ArrayList<>();
                try {
                    // Any failure along this chain, such as missing data or a missing page, is
                    // caught and logged. items is then left empty, so the caller gets success with
                    // an empty list instead of an error.
                    items.addAll(response.getData().searchMedia().page().items());
                } catch (Exception e) {
                    getLog().d("No search items for " + query);
                }
                for (SearchMediaQuery.Item item : items) {
                    // Each item is mapped in its own try, so an item without the poster fragment
                    // is logged and skipped while the rest are kept.
                    try {
                        BasicMediaPosterFragment fragment = item.fragments().basicMediaPosterFragment();
                        String mediaImagePosterUrl = null;
                        if (fragment.images() != null && fragment.images().size() > 0) {
                            // Only the first image and the first badge are used; each value stays
                            // null when its list is null or empty.
                            mediaImagePosterUrl = fragment.images().get(0).url();
                        }
                        String mediaBadgeTitle = null;
                        List<BasicMediaPosterFragment.Badge> badges = fragment.badges();
                        if (badges != null && !badges.isEmpty()) {
                            mediaBadgeTitle = fragment.badges().get(0).title();
                        }
                        medias.add(new MobileAxisMedia(fragment.id(), fragment.axisId(), mediaBadgeTitle, mediaImagePosterUrl, fragment.resourceCodes(), fragment.title()));
                    } catch (Exception e) {
                        getLog().i("Skipping item " + item, e);
                    }
                }

                getHandler().post(() -> {
                    getCallback().onRequestSuccess(medias);
                });
                doNotifyAll();
            }

            @Override
            public void onResponseFailure(ApolloException exception, String message) {
                getHandler().post(() -> {
                    if(exception != null) {
                        getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror", exception);
                    } else {
                        getLog().e(message);
                        getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, message, null);
                    }
                });
                doNotifyAll();
            }
        });
        // Called after searchMedia returns, and paired with the doNotifyAll at the end of both
        // callbacks.
        doWait();
    }
}
