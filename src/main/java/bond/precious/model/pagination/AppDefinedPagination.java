/*
 * Loads bookmarked items from a GraphQL service one page at a time and reports each parsed page to
 * a callback. Callers call config, then setData, then loadPage once for each page. setData hands
 * the bookmark list and the page size from config to the PaginationHelper, which slices out each
 * page's bookmarks. loadPage sends one query for either the media ids or the content ids of that
 * page. The matching callback then builds a PaginationData that holds those bookmarks and the
 * results keyed by axis id, and leaves the other kind's array empty.
 */
package bond.precious.model.pagination;

import android.os.Handler;
import android.util.SparseArray;

import bond.BondApiClientProvider;
import bond.core.BondProvider;
import bond.precious.ParsingHelper;
import bond.precious.model.ErrorCodes;
import bond.raace.model.MobileAxisContent;
import bond.raace.model.MobileAxisMedia;
import bond.reco.model.Bookmark;
import bond.shoeql.ShoeQl;
import bond.shoeql.ShoeQlCallback;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;

import evdanix.cms.graphql.AxisContentsQuery;
import evdanix.cms.graphql.AxisMediasQuery;
import evdanix.cms.graphql.fragment.AxisContentFragment;
import evdanix.cms.graphql.fragment.AxisMediaInfo;

import java.util.ArrayList;
import java.util.List;

public class AppDefinedPagination {

    private final PaginationHelper paginationHelper = new PaginationHelper();
    private PaginationCallback callback;
    private int itemPerPage = 50;
    /**
     * Holds only the bookmarks of the latest loadPage call. Each response callback keeps its own
     * page in pageIds, so a second loadPage that starts before the first reply does not change
     * what the first one reports.
     */
    private List<Bookmark> itemIds;
    private boolean mediaOnly = false;
    private final ShoeQl shoeQl;
    private Gson gson;

    public AppDefinedPagination(BondApiClientProvider apiClientProvider, BondProvider bondProvider, Handler handler) {
        String baseUri = bondProvider.getNetworkConfigProvider().getShoeqlNetworkConfig().getBaseUri().toString();
        this.shoeQl = new ShoeQl(baseUri, bondProvider.getApiAuthManager());
    }

    /**
     * Must run before setData, which reads itemPerPage, and before loadPage, because its error and
     * success paths call callback.
     */
    public void config(int itemPerPage, Gson gson, PaginationCallback callback) {
        this.itemPerPage = itemPerPage;
        this.callback = callback;
        this.gson = gson;
    }


    /**
     * The mediaOnly flag set here decides both which id is read from each bookmark and which query
     * loadPage sends. The helper keeps a reference to this list rather than a copy.
     */
    public void setData(List<Bookmark> itemsIds, boolean mediaOnly) {
        this.mediaOnly = mediaOnly;
        paginationHelper.setData(itemsIds, this.itemPerPage);
    }

    public void loadPage(int page) {
        // The response callback is handed this same page of bookmarks and attaches it to its
        // result.
        itemIds = paginationHelper.getIdsForPage(page);
        // A null result covers a missing or empty list and a page past the end; all of these are
        // reported as EMPTY.
        if (itemIds == null) {
            callback.onRequestError(ErrorCodes.EMPTY, "No next page", null);
            return;
        }

        // The ids keep the order of the page's bookmarks, and a duplicate id is sent twice.
        List<Integer> axisIds = new ArrayList<>();
        for (Bookmark bookmark : itemIds) {
            if (mediaOnly) {
                axisIds.add(bookmark.mediaId);
            } else {
                axisIds.add(bookmark.contentId);
            }
        }
        if (mediaOnly) {
            shoeQl.getAxisMedias(axisIds, axisMediaCallback(itemIds));
        } else {
            shoeQl.getAxisContents(axisIds, axisContentCallback(itemIds));
        }
    }

    private ApolloCall.Callback<AxisContentsQuery.Data> axisContentCallback(final List<Bookmark> pageIds) {
        return new ShoeQlCallback<AxisContentsQuery.Data>() {

        @Override
        public void onResponseSuccess(Response<AxisContentsQuery.Data> response) {
            AxisContentsQuery.Data axisContentData = response.getData();
            if (axisContentData == null) {
                callback.onRequestError(ErrorCodes.EMPTY, " Empty dataset", null);
                return;
            }
            // Results are keyed by axisId, the same ids that were sent from the bookmarks'
            // contentId. If two results share an id, put keeps the later one.
            SparseArray<MobileAxisContent> axisContentSparseArray = new SparseArray<>();
            axisContentData.axisContents().contents().forEach(it -> {
                // Each result is read through its episode fragment to reach the axis content
                // fragment.
                final AxisContentFragment axisContentFragment = it.fragments().episodeFragment().fragments().axisContentFragment();
                axisContentSparseArray.put(axisContentFragment.axisId(),ParsingHelper.getAxisContent(axisContentFragment,null, -1));
            });
            // The media array is empty here. An empty contents list still counts as success and
            // yields an empty content array.
            callback.onRequestSuccess(new PaginationData(pageIds,axisContentSparseArray,new SparseArray<>()));
        }

        @Override
        public void onResponseFailure(ApolloException e, String errorMsg) {
            // The ApolloException and its message are not passed on; the callback gets
            // NETWORK_FAIL with a null cause.
            callback.onRequestError(ErrorCodes.NETWORK_FAIL, "Error loading next page", null);
        }
    };
    }

    private ApolloCall.Callback<AxisMediasQuery.Data> axisMediaCallback(final List<Bookmark> pageIds) {
        return new ShoeQlCallback<AxisMediasQuery.Data>() {
        @Override
        public void onResponseSuccess(Response<AxisMediasQuery.Data> response) {
            AxisMediasQuery.Data axisMediaData = response.getData();
            if (axisMediaData == null) {
                callback.onRequestError(ErrorCodes.EMPTY, " Empty dataset", null);
                return;
            }
            SparseArray<MobileAxisMedia> axisMediaSparseArray = new SparseArray<>();
            axisMediaData.axisMedias().contents().forEach(t -> {
                final AxisMediaInfo axisMediaInfo = t.fragments().axisMediaInfo();
                // Results are keyed by the basic info's axisId, the same ids that were sent from
                // the bookmarks' mediaId.
                axisMediaSparseArray.put(axisMediaInfo.fragments().axisMediaBasicInfo().axisId(), ParsingHelper.getAxisMedia(axisMediaInfo, null, 0));
            });
            // Mirrors the content path, with the content array left empty.
            callback.onRequestSuccess(new PaginationData(pageIds, new SparseArray<>(), axisMediaSparseArray));
        }

        @Override
        public void onResponseFailure(ApolloException e, String errorMsg) {
            callback.onRequestError(ErrorCodes.NETWORK_FAIL, "Error loading next page", null);
        }
    };
    }
}
