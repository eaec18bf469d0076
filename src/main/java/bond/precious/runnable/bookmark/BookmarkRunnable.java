/*
 * Fetches the bookmark for a single content id through a reco client with bearer authorization and
 * returns it to a BookmarkCallback as a SimpleBookmark. Unauthorized sessions get
 * ErrorCodes.UNAUTH posted, and no request is sent. On success or failure the listener posts the
 * matching callback to the handler and then calls doNotifyAll.
 */
package bond.precious.runnable.bookmark;

import android.os.Handler;

import zenvazo.network.AbstractNetworkRequestListener;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.callback.bookmark.BookmarkCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.model.bookmark.SimpleBookmark;
import bond.precious.runnable.PreciousRunnable;
import bond.reco.RecoApiClient;
import bond.reco.model.Bookmark;

import retrofit2.Call;
import retrofit2.Response;

public class BookmarkRunnable extends PreciousRunnable<BookmarkCallback>{

    /**
     * Numeric content id forwarded to getBookmarkByContentId.
     */
    private final int contentID;
    /**
     * Assigned only on the authorized path in run, so it stays null when the request is skipped.
     */
    private BookmarkListener listener;

    public BookmarkRunnable(final int contentID, final BondProvider bondProvider, final BondApiClientProvider bondApiClientProvider, final BookmarkCallback callback, final Handler handler) {

        super(bondProvider, bondApiClientProvider, callback, handler);
        this.contentID = contentID;
    }

    @Override
    public void run() {
        super.run();
        final RecoApiClient client = getBondApiClientProvider().newRecoInstance(SimpleBondApiClient.AuthorizationMethod.BEARER);

        if (!getBondProvider().getApiAuthManager().isAuthorized()) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    getCallback().onRequestError(ErrorCodes.UNAUTH, "User not Auth to request content", null);
                }
            });
        } else {
            listener = new BookmarkListener();
            client.getBookmarkByContentId(contentID, listener);
        }
     }

    private class BookmarkListener extends AbstractNetworkRequestListener<Bookmark> {

        @Override
        public void onFailure(final Call<Bookmark> call, final Response<Bookmark> response, final Throwable throwable) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Transport failures map to ErrorCodes.NETWORK_FAIL whatever the call or
                    // partial response holds.
                    getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror", throwable);
                }
            });

            doNotifyAll();
        }

        @Override
        public void onSuccess(final Call<Bookmark> call, final Response<Bookmark> response) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Only the response and its status are checked, so a successful response is
                    // wrapped in a SimpleBookmark whatever its body is. A null response or a
                    // failed status reports ErrorCodes.BDU_CONTENT_FAIL.
                    if (response != null && response.isSuccessful()) {
                        final Bookmark bookmark = response.body();
                        getCallback().onRequestSuccess(new SimpleBookmark(bookmark));
                    } else {
                        getCallback().onRequestError(ErrorCodes.BDU_CONTENT_FAIL, "Networkerror", null);
                    }
                }
            });

            // Called after the post is queued, so the notify can come before the callback is
            // delivered.
            doNotifyAll();
        }
    }
}
