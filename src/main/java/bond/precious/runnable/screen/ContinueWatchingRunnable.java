/*
 * Loads a user's continue-watching items and delivers them through the callback as show or movie
 * row items, always on the handler's thread. In list mode, run() asks RecoContentHelper for the
 * items in one synchronous call and reports success only for a non-empty list. In grid mode, page
 * 0 fetches the bookmark list from the reco API, stores it in AppDefinedPagination and loads the
 * page, while later pages only call loadPage. The pagination reports back through
 * paginationCallback, which matches each bookmark to its fetched content and builds the rows. Only
 * the first constructor configures the pagination that the grid path uses.
 */
package bond.precious.runnable.screen;

import android.os.Handler;
import android.util.Pair;
import android.util.SparseArray;

import zenvazo.log.Log;
import zenvazo.network.AbstractNetworkRequestListener;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.callback.screen.ContinueWatchingCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.model.content.ContinueMovieRowItem;
import bond.precious.model.content.ContinueShowRowItem;
import bond.precious.model.pagination.AppDefinedPagination;
import bond.precious.model.pagination.PaginationCallback;
import bond.precious.model.pagination.PaginationData;
import bond.precious.runnable.PreciousRunnable;
import bond.raace.model.MobileAxisContent;
import bond.reco.RecoApiClient;
import bond.reco.model.Bookmark;

import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ContinueWatchingRunnable extends PreciousRunnable<ContinueWatchingCallback> {
    private static final Log LOGGER = Log.Companion.getInstance("Bond");
    /**
     * Gets one (mediaId, contentId) pair per bookmark on each page 0 grid fetch, in response
     * order; nothing here clears it.
     */
    private final List<Pair<Integer, Integer>> axisIds = new ArrayList<>();
    private final boolean isGridMode;
    private final AppDefinedPagination appDefinedPagination;
    private int page;
    private int itemPerPage;
    /**
     * Receives the pagination's page results. Both methods hand the outcome to the main callback
     * by posting to the handler, so the callback runs on the handler's thread rather than the
     * caller's.
     */
    private final PaginationCallback paginationCallback = new PaginationCallback() {
        @Override
        public void onRequestSuccess(PaginationData paginationData) {
            List continueRowItems = new ArrayList<>();
            if (paginationData != null) {
                SparseArray<MobileAxisContent> content = paginationData.getContent();
                List<Bookmark> bookmarks = paginationData.getBookmarks();
                if (bookmarks != null) {
                    for (Bookmark bookmark : bookmarks) {
                        // Bookmarks are matched to content by contentId. A bookmark with no
                        // fetched content is dropped, so the result can be shorter than the
                        // bookmark list.
                        MobileAxisContent mobileAxisContent = content.get(bookmark.contentId);
                        if (mobileAxisContent == null) {
                            continue;
                        }

                        // Progress is clamped to at least 1, so a progression of 0 or -5 becomes 1
                        // while 45 stays 45. The bookmark's offset is passed as the duration
                        // argument.
                        int position = Math.max(bookmark.progression, 1);
                        int duration = bookmark.offset;
                        // Only the exact content type "episode" yields a show row. Every other
                        // type, including other letter cases, yields a movie row.
                        if (mobileAxisContent.contentType.equals("episode")) {
                            continueRowItems.add(new ContinueShowRowItem(mobileAxisContent, null, position, duration));
                        } else {
                            continueRowItems.add(new ContinueMovieRowItem(mobileAxisContent, null, position, duration));
                        }
                    }
                }
            }
            // Success is posted even when paginationData or its bookmarks are null; in that case
            // the callback gets an empty list.
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    getCallback().onRequestSuccess(continueRowItems);
                }
            });
        }

        @Override
        public void onRequestError(int code, String message, Throwable error) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The code is passed through, but the incoming message and throwable are
                    // replaced by a fixed message and null.
                    getCallback().onRequestError(code, "Error loading continue watching", null);
                }
            });
        }
    };

    public ContinueWatchingRunnable(BondProvider bondProvider,
                                    BondApiClientProvider bondApiClientProvider,
                                    ContinueWatchingCallback callback,
                                    Handler handler,
                                    AppDefinedPagination pagination,
                                    int page,
                                    int itemPerPage,
                                    boolean isGridMode) {
        super(bondProvider, bondApiClientProvider, callback, handler);

        appDefinedPagination = pagination;
        this.itemPerPage = itemPerPage;
        this.page = page;
        this.isGridMode = isGridMode;

        // Hands the page size, the Gson instance and paginationCallback to the pagination, so
        // later loadPage calls report their results through paginationCallback.
        appDefinedPagination.config(itemPerPage, getGson(), paginationCallback);
    }

    /**
     * Leaves appDefinedPagination null and both page and itemPerPage at 0. run() uses the
     * pagination only when isGridMode is true.
     */
    public ContinueWatchingRunnable(BondProvider bondProvider,
                                    BondApiClientProvider bondApiClientProvider,
                                    ContinueWatchingCallback callback,
                                    Handler handler,
                                    boolean isGridMode) {
        super(bondProvider, bondApiClientProvider, callback, handler);
        this.isGridMode = isGridMode;
        appDefinedPagination = null;
    }

    @Override
    public void run() {
        super.run();

        if (!isGridMode) {
            RecoContentHelper recoContentHelper = new RecoContentHelper(getBondProvider(), getBondApiClientProvider(), getHandler(), getGson());
            // Runs synchronously on the runnable's thread. A null list and an empty list are both
            // reported as error code 0.
            final List continueRowItems = recoContentHelper.getContinueWatching();
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (continueRowItems != null && !continueRowItems.isEmpty()) {
                        getCallback().onRequestSuccess(continueRowItems);
                    } else {
                        getCallback().onRequestError(0, "Failed loading continue watching items", null);
                    }
                }
            });
        } else if (page == 0) {
            // Page 0 of the grid always refetches the bookmarks with bearer authorization before
            // loading the page; later pages go to the final else branch and skip the network call.
            RecoApiClient bondApiClient = getBondApiClientProvider().newRecoInstance(SimpleBondApiClient.AuthorizationMethod.BEARER);
            bondApiClient.getContinueWatchingList(new AbstractNetworkRequestListener<String>() {
                @Override
                public void onSuccess(Call<String> call, Response<String> response) {
                    try {
                        Type type = (new TypeToken<List<Bookmark>>() {
                        }).getType();
                        // The body is parsed before response.isSuccessful() is checked. A parse
                        // failure lands in the catch block and is reported the same way as an
                        // unsuccessful response.
                        List<Bookmark> bookmarks = GsonInstrumentation.fromJson(getGson(), response.body(), type);
                        if (response.isSuccessful() && bookmarks != null) {
                            for (Bookmark bookmark : bookmarks) {
                                axisIds.add(new Pair(bookmark.mediaId, bookmark.contentId));
                            }

                            // setData comes before loadPage so the page is taken from the new
                            // bookmark list; loadPage then reports through paginationCallback.
                            appDefinedPagination.setData(bookmarks, false);
                            appDefinedPagination.loadPage(page);
                        } else {
                            paginationCallback.onRequestError(ErrorCodes.NETWORK_FAIL, "Error loading continue watching", null);
                        }
                    } catch (Exception e) {
                        LOGGER.e("Failed to parse JSON: " + e.getMessage(), e);
                        paginationCallback.onRequestError(ErrorCodes.NETWORK_FAIL, "Error loading continue watching", null);
                    }

                }

                @Override
                public void onFailure(Call<String> call, Response<String> response, Throwable throwable) {
                    // Transport failures bypass paginationCallback and post NETWORK_FAIL with the
                    // fixed message directly.
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Error loading continue watching", null);
                        }
                    });
                }
            });
        } else {
            // Pages after 0 call loadPage without fetching; setData is called only in the page 0
            // branch above.
            appDefinedPagination.loadPage(page);
        }
    }
}
