/*
 * Loads one page of the profile's watch list and reports the rows to the WatchListCallback through
 * the handler. Page 0 fetches the whole watchlist from the recommendation service, wraps each
 * entry as a Bookmark of its mediaId and 0, hands the list to AppDefinedPagination and loads page
 * 0; any other page loads from the data already set on that pagination object.
 * AppDefinedPagination answers through the PaginationCallback built in the constructor, which maps
 * the page's bookmarks to WatchListRowItems.
 */
package bond.precious.runnable.screen;

import android.os.Handler;

import zenvazo.network.AbstractNetworkRequestListener;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.callback.screen.WatchListCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.model.content.WatchListRowItem;
import bond.precious.model.pagination.AppDefinedPagination;
import bond.precious.model.pagination.PaginationCallback;
import bond.precious.model.pagination.PaginationData;
import bond.precious.runnable.PreciousRunnable;
import bond.reco.RecoApiClient;
import bond.reco.model.Bookmark;
import bond.reco.model.Watchlist;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WatchListRunnable extends PreciousRunnable<WatchListCallback> {

    private final AppDefinedPagination appDefinedPagination;
    private final int page;
    private List<Bookmark> bookmarks;

    public WatchListRunnable(BondProvider bondProvider, BondApiClientProvider bondApiClientProvider, WatchListCallback callback, Handler handler, AppDefinedPagination appDefinedPagination, int page, int pageSize) {
        super(bondProvider, bondApiClientProvider, callback, handler);
        this.appDefinedPagination = appDefinedPagination;
        this.page = page;
        // Keeps only bookmarks whose mediaId has a media entry in the page data, in bookmark
        // order; when data, its medias or its bookmarks are null, an empty list is posted.
        PaginationCallback paginationCallback = new PaginationCallback() {
            @Override
            public void onRequestSuccess(PaginationData data) {
                List items = new ArrayList<>();
                List<Bookmark> pageBookmarks = data != null ? data.getBookmarks() : null;
                if(data!=null&&data.getMedias()!=null&&data.getMedias().size()>=0&&pageBookmarks!=null) {
                    for (Bookmark bookmark : pageBookmarks) {
                        if(data.getMedias().get(bookmark.mediaId)!=null) {
                            items.add(new WatchListRowItem(data.getMedias().get(bookmark.mediaId)));
                        }
                    }
                }
                getHandler().post(() -> getCallback().onRequestSuccess(items));
            }

            @Override
            public void onRequestError(int errorCode, String errorString, Throwable throwable) {
                // The given errorString is replaced by a fixed message; the error code and
                // throwable are passed through.
                getHandler().post(() -> getCallback().onRequestError(errorCode,"Networkerror",throwable));
            }
        };
        // Configured here so the pagination is ready before run calls loadPage.
        appDefinedPagination.config(pageSize,getGson(), paginationCallback);
    }

    @Override
    public void run() {
        super.run();

        RecoApiClient recoApiClient = getBondApiClientProvider().newRecoInstance(SimpleBondApiClient.AuthorizationMethod.BEARER);
        Handler handler = getHandler();
        // Pages other than 0 call loadPage without new data, so they read whatever bookmarks were
        // last set on appDefinedPagination.
        if(page==0) {
            recoApiClient.getProfileWatchlist(new AbstractNetworkRequestListener<List<Watchlist>>() {
                @Override
                public void onSuccess(Call<List<Watchlist>> call, Response<List<Watchlist>> response) {
                    List<Watchlist> body = response.body();
                    if(body!=null) {
                        bookmarks = new ArrayList<>();
                        for (Watchlist watchlist : body) {
                            bookmarks.add(new Bookmark(watchlist.mediaId, 0));
                        }
                        appDefinedPagination.setData(bookmarks,true);
                        appDefinedPagination.loadPage(page);
                    }
                    else {
                        // A null body is reported as an empty success rather than an error.
                        handler.post(() -> getCallback().onRequestSuccess(new ArrayList<>()));
                    }
                }

                @Override
                public void onFailure(Call<List<Watchlist>> call, Response<List<Watchlist>> response, Throwable t) {
                    // Any failure is reported as NETWORK_FAIL with a null throwable, whatever the
                    // response or exception was.
                    handler.post(() -> getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Error",null));
                }
            });
        } else {
            appDefinedPagination.loadPage(page);
        }
    }
}
