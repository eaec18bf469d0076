/*
 * Loads two kinds of rows from the recommendation service and the ShoeQl GraphQL client. For
 * continue watching, getContinueWatching fetches bookmarks, asks ShoeQl for the bookmarked
 * contents, and blocks the calling thread on this object's monitor until a callback calls
 * doNotifyAll; it then returns the rows that ContinueContentRequestListener built. For
 * recommendations, getRecommended picks one of three recommendation endpoints, and the handler
 * from getListener turns the returned item IDs into an axis-media request whose result goes
 * straight to the caller's listener, with no blocking.
 */
package bond.precious.runnable.screen;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import zenvazo.log.Log;
import zenvazo.network.AbstractNetworkRequestListener;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.ParsingHelper;
import bond.precious.model.content.ContentRowItem;
import bond.precious.model.content.ContinueMovieRowItem;
import bond.precious.model.content.ContinueShowRowItem;
import bond.precious.model.content.SubType;
import bond.raace.model.MobileAxisContent;
import bond.reco.RecoApiClient;
import bond.reco.model.Bookmark;
import bond.reco.model.RecommendedItem;
import bond.reco.model.RecommendedResponse;
import bond.shoeql.ShoeQl;
import bond.shoeql.ShoeQlCallback;

import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import evdanix.cms.graphql.AxisContentsQuery;
import evdanix.cms.graphql.fragment.AxisContentFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("WeakerAccess")
class RecoContentHelper
{

    private static final Log LOGGER = Log.Companion.getInstance("Bond");
    private final BondProvider bondProvider;
    private final BondApiClientProvider bondApiClientProvider;
    private ScreenContentRunnable.RecommendedContentRequestListener recommendedContentRequestListener;
    private final Handler handler;
    private final Gson gson;
    private final ShoeQl shoeQl;
    private ContinueContentRequestListener listener;
    /**
     * Set false before each continue-watching request and true by doNotifyAll, always under this
     * object's monitor; doWait loops on it, so a spurious wake-up does not end the wait early.
     */
    private boolean responseReceived;
    private final Log log;

    public RecoContentHelper(BondProvider bondProvider,
                             BondApiClientProvider bondApiClientProvider,
                             Handler handler,
                             Gson gson) {
        this.bondProvider = bondProvider;
        this.bondApiClientProvider = bondApiClientProvider;
        this.handler = handler;
        this.gson = gson;

        // The ShoeQl client is built once per helper from the ShoeQl network config's base URI and
        // the shared auth manager.
        String brandBaseUrl = bondProvider
                .getNetworkConfigProvider()
                .getShoeqlNetworkConfig()
                .getBaseUri()
                .toString();

        this.shoeQl = new ShoeQl(brandBaseUrl, bondProvider.getApiAuthManager());
        this.log = Log.Companion.getInstance("Bond");
    }

    /**
     * Waits on this object until a callback calls doNotifyAll, so it must not run on a thread that
     * has to deliver those callbacks. Returns null when unauthorized, when interrupted, or when no
     * content request was made (empty bookmarks, unsuccessful response, parse exception);
     * otherwise returns the built rows, which may be empty.
     */
    protected List<ContentRowItem> getContinueWatching() {

        if (!bondProvider.getApiAuthManager().isAuthorized()) {
            log.w("User is not authorized, aborting continue watching.");
            return null;
        }

        log.d("Loading continue watching.");

        // Cleared so that a listener left from an earlier call is not returned when this call ends
        // without making a content request.
        listener = null;
        synchronized (this) {
            // Reset before the request is sent, so the wait below is for this request and not
            // satisfied by a flag left from an earlier one.
            responseReceived = false;
        }

        bondApiClientProvider
                .newRecoInstance(SimpleBondApiClient.AuthorizationMethod.BEARER)
                .getContinueWatchingList(new AbstractNetworkRequestListener<String>() {

                    @Override
                    public void onSuccess(Call<String> call, Response<String> response) {
                        try {
                            // Gson returns null for a null body, which falls through to the else
                            // branch and releases the waiter.
                            List<Bookmark> bookmarks = GsonInstrumentation.fromJson(gson,response.body(),new TypeToken<List<Bookmark>>() {
                            }.getType());

                            // Valid request, parse bookmarks and get content.
                            if (response.isSuccessful() && bookmarks != null) {
                                log.d("Received bookmarks, getting content.");

                                // Extract axis IDs from bookmarks.
                                List<Pair<Integer, Integer>> axisIds = new ArrayList<>();
                                // Keyed by contentId and holding (progression, offset); with
                                // SparseArray.put, a later bookmark with the same contentId
                                // replaces an earlier one.
                                SparseArray<Pair<Integer, Integer>> contentProgress = new SparseArray<>();

                                for (Bookmark bookmark : bookmarks) {
                                    // Pairs are (mediaId, contentId), kept in bookmark order so
                                    // the finished rows follow that order.
                                    axisIds.add(new Pair<>(bookmark.mediaId, bookmark.contentId));
                                    contentProgress.put(bookmark.contentId, new Pair<>(bookmark.progression, bookmark.offset));
                                }

                                if (axisIds.isEmpty()) {
                                    // No bookmarks: release the waiting thread now; listener stays
                                    // null, so the caller gets null.
                                    doNotifyAll();
                                } else {
                                    // Get content for bookmarks.
                                    listener = new ContinueContentRequestListener(axisIds, contentProgress);
                                    // Only the content IDs, the second element of each pair, are
                                    // sent to ShoeQl.
                                    shoeQl.getAxisContents(getSecondAsList(axisIds), listener);

                                }
                            } else {
                                doNotifyAll();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any parse or request error still releases the waiter, so
                            // getContinueWatching cannot block forever on a bad response.
                            doNotifyAll();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Response<String> response, Throwable t) {

                        log.e("Failed loading bookmarks.");
                        doNotifyAll();
                    }
                }, 25);

        if (!doWait()) {
            return null;
        }

        return listener != null ? listener.continueRowItems : null;
    }

    /**
     * Returns without a request when brand is null or empty. The keyword endpoint is used only
     * when profileGenres is non-null and the collection name matches the keyword subtype; the
     * genre endpoint only when genreIds is non-null and the name matches the genre subtype;
     * otherwise the general recommended-for-you endpoint. Each call asks for 10 items.
     */
    protected void getRecommended(ScreenContentRunnable.RecommendedContentRequestListener listener, String subTypeCollectionName, String brand, List<String> keywords,  List<Integer> genreIds, List<String> profileGenres) {

        if(brand==null || TextUtils.isEmpty(brand)){
            log.d("Received brandName empty");
            return;
        }

        // Stored so that getListener, called next, can capture it for this request.
        recommendedContentRequestListener = listener;
          RecoApiClient recoApiClient = bondApiClientProvider
                .newRecoInstance(SimpleBondApiClient.AuthorizationMethod.BEARER);

        if (profileGenres != null && subTypeCollectionName.equals(SubType.RECOMMENDED_FOR_YOU_KEYWORD.getCollectionName())) {
            recoApiClient.getRecommendedByKeywords(getListener(), 10, brand, keywords,genreIds,profileGenres);
        }
        else if (genreIds != null && subTypeCollectionName.equals(SubType.RECOMMENDED_FOR_YOU_GENRE.getCollectionName())) {
            recoApiClient.getRecommendedByGenre(getListener(), 10, brand, keywords,genreIds);
        }
        else {
            recoApiClient.getRecommendedForYou(getListener(), 10, brand, keywords);
        }
    }

    /**
     * On success, parses a RecommendedResponse, collects the non-null item IDs as integers and
     * requests their axis medias for the captured listener. Failures, an empty ID list and parse
     * errors only log or print, so in those cases the target listener is never called.
     */
    protected AbstractNetworkRequestListener getListener() {
        final ScreenContentRunnable.RecommendedContentRequestListener target = recommendedContentRequestListener;
        return new AbstractNetworkRequestListener<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                try {
                    RecommendedResponse recommendedResponse = GsonInstrumentation.fromJson(gson,response.body(),new TypeToken<RecommendedResponse>() {
                    }.getType());

                    // Valid request, parse recommended IDs and get media.
                    if (response.isSuccessful() && recommendedResponse!=null && recommendedResponse.getContent() != null) {
                        log.d("Received recommended IDs, getting content.");

                        List<Integer> recommendedIds = new ArrayList<>();
                        for (RecommendedItem item : recommendedResponse.getContent()) {
                            if (item.getItemId() != null) {
                                // A non-numeric ID throws here and is caught below, which drops
                                // the whole response; for IDs "12" then "x", the exception at "x"
                                // means no media request is made.
                                recommendedIds.add(Integer.valueOf(item.getItemId()));
                            }
                        }

                        if (recommendedIds.isEmpty()) return;
                        // Uses the listener captured when this request was made, so a later
                        // getRecommended call does not redirect this response.
                        shoeQl.getAxisMedias(recommendedIds, target);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Response<String> response, Throwable t) {
                log.e("Failed loading recommended items.");
            }
        };
    }

    /**
     * Returns the second element of each pair in order; for example [(5, 40), (6, 41)] gives [40,
     * 41], the content IDs.
     */
    private List<Integer> getSecondAsList(List<Pair<Integer, Integer>> data) {
        List<Integer> list = new ArrayList<>();
        for (Pair<Integer, Integer> p : data) {
            list.add(p.second);
        }

        return list;
    }

    private void doNotifyAll() {
        // The flag is set under the monitor before notifyAll, so a thread that has not started
        // waiting yet still sees it in doWait's loop and does not wait.
        synchronized (this) {
            responseReceived = true;
            notifyAll();
        }
    }

    /**
     * Returns true once responseReceived is set; returns false on interrupt after restoring the
     * thread's interrupt status for the caller.
     */
    private boolean doWait() {
        synchronized (this) {
            try {
                while (!responseReceived) {
                    this.wait();
                }
            } catch (InterruptedException e) {
                log.w( "Thread interrupted while waiting.");
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /**
     * Turns the AxisContentsQuery result into continue rows in bookmark order, then calls
     * doNotifyAll on success, on parse failure and on request failure alike.
     */
    private class ContinueContentRequestListener extends ShoeQlCallback<AxisContentsQuery.Data> {

        private final List<Pair<Integer, Integer>> axisIds;
        private final SparseArray<Pair<Integer, Integer>> contentProgress;
        private final List<ContentRowItem> continueRowItems = new ArrayList<>();

        private ContinueContentRequestListener(List<Pair<Integer, Integer>> axisIds, SparseArray<Pair<Integer, Integer>> contentProgress) {
            this.axisIds = axisIds;
            this.contentProgress = contentProgress;
        }


        @Override
        public void onResponseSuccess(com.apollographql.apollo.api.Response<AxisContentsQuery.Data> response) {

            try {

                AxisContentsQuery.Data data = response.getData();

                // Keyed by each returned content's axisId, so bookmarks can be matched by content
                // ID below.
                final SparseArray<MobileAxisContent> contents = new SparseArray();

                // Null data or a missing fragment throws here; the catch below logs it, and
                // continueRowItems stays empty.
                data.axisContents().contents().forEach(contentPojo -> {
                    AxisContentFragment axisContentFragment = contentPojo.fragments().episodeFragment()
                            .fragments().axisContentFragment();

                    contents.put(axisContentFragment.axisId(), ParsingHelper.getAxisContent(axisContentFragment, null, -1));
                });

                // Iterating the bookmarks rather than the contents keeps bookmark order; bookmarks
                // with no returned content are logged and skipped.
                for (Pair bookmark : axisIds) {

                    MobileAxisContent c = contents.get((int) bookmark.second);

                    if (c != null) {
                        // c.axisId equals bookmark.second here, since contents is keyed by axisId.
                        Pair p = contentProgress.get(c.axisId);
                        int progress = (int) p.first;
                        // Progress is raised to at least 1; a stored 0 becomes 1, while 37 stays
                        // 37.
                        progress = Math.max(progress, 1);

                        int offset = (int) p.second;

                        // Content of type "episode" becomes a show row; every other type becomes a
                        // movie row.
                        if (c != null && "episode".equals(c.contentType)) {
                            continueRowItems.add(new ContinueShowRowItem(c, null, progress, offset));
                        } else {
                            continueRowItems.add(new ContinueMovieRowItem(c, null, progress, offset));
                        }
                    } else {
                        log.w("Bookmark [" +
                                bookmark.first +
                                "] and content [" +
                                bookmark.second +
                                "] " + "was not found.");
                    }
                }
            }
            catch (Exception e) {
                LOGGER.e("Failed to parse JSON: " + e.getMessage(), e);
            }

            doNotifyAll();
        }

        @Override
        public void onResponseFailure(ApolloException responseException, String cause) {
            // Uses cause alone when there is no exception, otherwise cause followed by the
            // exception's message.
            final String errorString = responseException == null ? cause : cause + " " + responseException.getMessage();
            log.e("Failed loading content. " + errorString);
            doNotifyAll();
        }
    }

}
