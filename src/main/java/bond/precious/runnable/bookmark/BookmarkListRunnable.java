/*
 * Looks up the bookmarks for a list of content ids through a reco client using bearer
 * authorization and hands them to a BookmarkListCallback as SimpleBookmark objects. run first
 * checks the API auth manager. An unauthorized session gets ErrorCodes.UNAUTH posted to the
 * handler and no request is made. Otherwise the inner listener receives the network result, posts
 * a success or an error to the handler, and calls doNotifyAll after each response.
 */
package bond.precious.runnable.bookmark;

import android.os.Handler;

import zenvazo.network.AbstractNetworkRequestListener;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.callback.bookmark.BookmarkListCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.model.bookmark.SimpleBookmark;
import bond.precious.runnable.PreciousRunnable;
import bond.reco.RecoApiClient;
import bond.reco.model.Bookmark;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BookmarkListRunnable extends PreciousRunnable<BookmarkListCallback>{

    /**
     * Ids sent as-is to getBookmarksByContentIdList; the field holds the caller's list by
     * reference.
     */
    private final List <Integer> contentIds;

    public BookmarkListRunnable(final List <Integer> contentIds, final BondProvider bondProvider, final BondApiClientProvider bondApiClientProvider, final BookmarkListCallback callback, final Handler handler) {
        super(bondProvider, bondApiClientProvider, callback, handler);
        this.contentIds = contentIds;
    }

    @Override
    public void run() {
        super.run();
        // The client is created before the auth check, so it is built even when the request is
        // then skipped.
        final RecoApiClient client = getBondApiClientProvider().newRecoInstance(SimpleBondApiClient.AuthorizationMethod.BEARER);

        if (!getBondProvider().getApiAuthManager().isAuthorized()) {
            getHandler().post(() -> getCallback().onRequestError(ErrorCodes.UNAUTH, "User not Auth to request content", null));
        } else {
            final BookmarkListener listener = new BookmarkListener();
            client.getBookmarksByContentIdList(contentIds, listener);
        }
    }

    private class BookmarkListener extends AbstractNetworkRequestListener<List<Bookmark>> {

        @Override
        public void onFailure(final Call<List<Bookmark>> call, final Response<List<Bookmark>> response, final Throwable throwable) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Any transport failure maps to ErrorCodes.NETWORK_FAIL, with the throwable
                    // attached for the callback to inspect.
                    getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror", throwable);
                }
            });

            doNotifyAll();
        }

        @Override
        public void onSuccess(final Call<List<Bookmark>> call, final Response<List<Bookmark>> response) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Both the status and the body are checked. An empty list still succeeds and
                    // yields an empty SimpleBookmark list. A null response, a failed status or a
                    // null body reports ErrorCodes.BDU_CONTENT_FAIL.
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        final List<Bookmark> bookmarkList = response.body();
                        final List<SimpleBookmark> simpleBookmarkList = new ArrayList<>();

                        // Each Bookmark is wrapped one-to-one, keeping the order the server
                        // returned.
                        for (final Bookmark bookmark : bookmarkList) {
                            simpleBookmarkList.add(new SimpleBookmark(bookmark));
                        }

                        getCallback().onRequestSuccess(simpleBookmarkList);
                    } else {
                        getCallback().onRequestError(ErrorCodes.BDU_CONTENT_FAIL, "Networkerror", null);
                    }
                }
            });

            doNotifyAll();
        }
    }
}
