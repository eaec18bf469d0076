/*
 * Loads one page of a rotator collection over GraphQL and, for a signed-in user, merges that
 * user's bookmarks into it before handing a CollectionContentRow to a CollectionsCallback. run
 * builds a ShoeQl client, sends the rotator query with namespace, alias, page and filters, then
 * calls doWait. CollectionListener parses the rotator and stores its items in the shared
 * contentRowItems field. If the auth manager reports an authorized session, it starts a reco
 * bookmark lookup whose CollectionContentRequestListener rebuilds the items with progress and
 * offset. Results reach the callback only through Handler posts.
 */
package bond.precious.runnable.collections;

import android.os.Handler;
import android.util.Pair;
import android.util.SparseArray;

import zenvazo.log.Log;
import zenvazo.network.AbstractNetworkRequestListener;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.ParsingHelper;
import bond.precious.callback.collections.CollectionsCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.model.content.CollectionContentRow;
import bond.precious.model.content.ContentRowItem;
import bond.precious.model.content.ContinueMovieRowItem;
import bond.precious.model.content.ContinueShowRowItem;
import bond.precious.runnable.PreciousRunnable;
import bond.raace.model.MobileAxisContent;
import bond.reco.model.Bookmark;
import bond.shoeql.ShoeQl;
import bond.shoeql.ShoeQlCallback;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import evdanix.cms.graphql.RotatorQuery;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CollectionContentRunnable extends PreciousRunnable<CollectionsCallback>{
    public static final String AXIS_PROPERTY = "axisCollectionItemsAliases";
    private static final String COLLECTION_FILTER_QUERY = "ace_tag_id_dimension.languages_ss";

    private final String namespace;
    private final String alias;
    private final int page;
    private final String[] filters;
    private final Log log;
    private CollectionListener collectionListener;
    /**
     * Items of the last parsed rotator, written by CollectionListener and read by
     * CollectionContentRequestListener when it applies bookmark progress. Set only when the parsed
     * row is non-empty.
     */
    private List<ContentRowItem> contentRowItems;

    public CollectionContentRunnable(final BondProvider bondProvider, final BondApiClientProvider bondApiClientProvider, final CollectionsCallback callback, final Handler handler, final String namespace, final String alias, final int page, final String[] filters) {
        super(bondProvider, bondApiClientProvider, callback, handler);
        this.namespace = namespace;
        this.alias = alias;
        this.page = page;
        this.filters = filters;
        this.log = Log.Companion.getInstance("Bond");
    }

    @Override
    public void run() {
        super.run();
        final String baseUrl =getBondProvider().getNetworkConfigProvider().getShoeqlNetworkConfig().getBaseUri().toString();
        final ShoeQl shoeql = new ShoeQl(baseUrl, getBondProvider().getApiAuthManager());

        shoeql.getRotator(namespace, alias, page, filters, new CollectionListener());

        doWait();
    }

    private class CollectionListener extends ShoeQlCallback<RotatorQuery.Data> {
        /**
         * Parsed row kept on the listener so that getBookmarks and the Runnable posted on the
         * unauthorized branch can reach it.
         */
        CollectionContentRow collectionContentRow;

        @Override
        public void onResponseSuccess
                (final com.apollographql.apollo.api.Response<RotatorQuery.Data> response) {
            try {

                // A missing data or rotator node throws here and lands in the catch below as a
                // "Parsing Error".
                final RotatorQuery.Rotator rotator = response.getData().rotator();
                this.collectionContentRow = ParsingHelper.getCollectionData(rotator);
                // A null row or an empty content list ends the request early with
                // ErrorCodes.EMPTY, so the later steps always have at least one item.
                if (collectionContentRow != null && !collectionContentRow.content.isEmpty()) {
                    contentRowItems = collectionContentRow.content;
                } else {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getCallback().onRequestError(ErrorCodes.EMPTY, "Empty list", null);
                        }
                    });
                    // The early return skips the doNotifyAll at the end of the method, so the
                    // notify is made here instead.
                    doNotifyAll();
                    return;
                }

                // Bookmarks are fetched only for authorized sessions. Otherwise the parsed row is
                // delivered without progress data.
                if (getBondProvider().getApiAuthManager().isAuthorized()) {
                    getBookmarks();
                } else {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Checks the content again when the post runs on the handler's thread,
                            // and sends ErrorCodes.EMPTY if it is null or empty by then.
                            if (CollectionListener.this.collectionContentRow.content != null && !CollectionListener.this.collectionContentRow.content.isEmpty()) {
                                getCallback().onRequestSuccess(CollectionListener.this.collectionContentRow);
                            } else {
                                getCallback().onRequestError(ErrorCodes.EMPTY, "Empty list", null);
                            }
                        }
                    });
                }

            } catch (Exception e) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getCallback().onRequestError(ErrorCodes.GENERIC, "Parsing Error", e);
                    }
                });
            }
            // Reached on each path that did not return early: after the unauthorized post, after
            // getBookmarks has issued its request or posted an error, and after a caught
            // exception.
            doNotifyAll();
        }

        /**
         * Collects the axisId of each item's MobileAxisContent preload, in item order, and sends
         * the ids to the reco bookmark endpoint with bearer authorization. If getPreloadData
         * returns null, the axisId read throws. Because this runs inside the try of
         * onResponseSuccess, that throw is reported as a parsing error.
         */
        private void getBookmarks() {
            final List<Integer> contentIds = new ArrayList<>();
            for (final ContentRowItem contentRowItem : contentRowItems) {
                final MobileAxisContent content = contentRowItem.getPreloadData(MobileAxisContent.class);
                contentIds.add(content.axisId);
            }

            if (contentIds.isEmpty()) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getCallback().onRequestError(ErrorCodes.EMPTY, "Empty list", null);
                    }
                });
                doNotifyAll();
            } else {
                // The listener gets this response's row so it can copy the alias, pagination, item
                // count and filter flag into the rebuilt row.
                final CollectionContentRequestListener listener = new CollectionContentRequestListener(collectionContentRow);
                log.d("Loading collection bookmark.");
                getBondApiClientProvider().newRecoInstance(SimpleBondApiClient.AuthorizationMethod.BEARER).getBookmarksByContentIdList(contentIds, listener);
            }
        }

        @Override
        public void onResponseFailure(final ApolloException e, final String message) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    getCallback().onRequestError(ErrorCodes.GENERIC, message, e);
                }
            });
            doNotifyAll();
        }
    }

    private class CollectionContentRequestListener extends AbstractNetworkRequestListener<List<Bookmark>> {
        /**
         * Maps content id to a (progression, offset) pair taken from each bookmark. A later
         * bookmark for the same id replaces an earlier one.
         */
        final SparseArray<Pair<Integer, Integer>> contentProgress = new SparseArray<>();
        CollectionContentRow collectionContentRow;

        CollectionContentRequestListener(final CollectionContentRow collectionContentRow) {
            this.collectionContentRow = collectionContentRow;
        }

        @Override
        public void onSuccess(final Call<List<Bookmark>> call, final retrofit2.Response<List<Bookmark>> response) {
            // The body is read before the status check. When the status is not successful, no
            // callback is posted and only the doNotifyAll at the end runs.
            final List<Bookmark> list = response.body();
            if (response.isSuccessful()) {
                log.d("Received bookmarks, getting content.");
                // With no bookmarks there is nothing to merge, so the original row is delivered
                // unchanged.
                if (list == null || list.isEmpty()) {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getCallback().onRequestSuccess(collectionContentRow);
                        }
                    });
                    doNotifyAll();
                    return;
                }
                for (final Bookmark bookmark : list) {
                    contentProgress.put(bookmark.contentId, new Pair<>(bookmark.progression, bookmark.offset));
                }
                if (contentProgress.size() != 0) {
                    final List<ContentRowItem> updatedList = new ArrayList<>();
                    // Rebuilds every item, bookmarked or not, so the new list has the same length
                    // and order as contentRowItems.
                    for (final ContentRowItem contentRowItem : contentRowItems) {
                        final MobileAxisContent content = contentRowItem.getPreloadData(MobileAxisContent.class);
                        Pair<Integer, Integer> progression = null;

                        if (content != null) {
                            progression = contentProgress.get(content.axisId);
                        }
                        int percent = 0;
                        int offSet = 0;
                        if (progression != null) {
                            // A bookmarked item gets at least 1 percent: progression 0 with offset
                            // 90 becomes percent 1 and offset 90, while progression 45 stays 45.
                            // Items without a bookmark keep percent 0 and offset 0.
                            percent = Math.max(progression.first, 1);
                            offSet = progression.second;
                        }

                        // Content whose type is exactly "episode" becomes a ContinueShowRowItem.
                        // Every other type becomes a ContinueMovieRowItem.
                        if(content.contentType.equals("episode")) {
                            updatedList.add(new ContinueShowRowItem(content, null, percent, offSet));
                        } else {
                            updatedList.add(new ContinueMovieRowItem(content, null, percent, offSet));
                        }
                    }
                    // Replaces the row with a new one that keeps the original namespace, alias,
                    // pagination, item count and filter flag but carries the bookmark-aware items.
                    collectionContentRow = new CollectionContentRow(collectionContentRow.alias.namespace, collectionContentRow.alias.alias, collectionContentRow.pagination, updatedList, collectionContentRow.itemCount, collectionContentRow.isFilterable);
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getCallback().onRequestSuccess(collectionContentRow);
                        }
                    });
                } else {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getCallback().onRequestError(ErrorCodes.EMPTY, "Empty list", null);
                        }
                    });
                }
            }

            doNotifyAll();
        }

        @Override
        public void onFailure(final Call<List<Bookmark>> call,
                              final retrofit2.Response<List<Bookmark>> response,
                              final Throwable throwable) {
            log.e("Failed loading bookmarks.");

            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // An HTTP 500 response is reported as ErrorCodes.LOAD_MORE_FAIL. Any other
                    // status, or a null response, becomes ErrorCodes.NETWORK_FAIL. Both carry the
                    // throwable.
                    if (response != null && response.code() == 500) {
                        getCallback().onRequestError(ErrorCodes.LOAD_MORE_FAIL, "Load more fail", throwable);
                    } else {
                        getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror", throwable);
                    }
                }
            });
            doNotifyAll();
        }
    }

}
