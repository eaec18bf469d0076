/*
 * Loads one page of the profile's watch history by pairing bookmarks with their media. The
 * constructor configures the shared AppDefinedPagination with the page size, Gson and
 * paginationCallback. For page 0, run fetches all bookmarks from the reco API, stores them in the
 * paginator and loads page 0; for any other page number it asks the paginator directly.
 * paginationCallback turns each PaginationData into WatchHistoryItems and posts them, or an error,
 * to the caller through the handler. Empty bookmark lists, unsuccessful responses, parse failures
 * and transport failures are answered directly from run's listener.
 */
package bond.precious.runnable.watchhistory;

import android.os.Handler;

import zenvazo.log.Log;
import zenvazo.network.AbstractNetworkRequestListener;

import bond.BondApiClientProvider;
import bond.SimpleBondApiClient;
import bond.core.BondProvider;
import bond.precious.callback.watchhistory.GetProfileWatchHistoryCallback;
import bond.precious.model.ErrorCodes;
import bond.precious.model.bookmark.SimpleBookmark;
import bond.precious.model.content.WatchHistoryItem;
import bond.precious.model.pagination.AppDefinedPagination;
import bond.precious.model.pagination.PaginationCallback;
import bond.precious.model.pagination.PaginationData;
import bond.precious.runnable.PreciousRunnable;
import bond.reco.model.Bookmark;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GetProfileWatchHistoryRunnable extends PreciousRunnable<GetProfileWatchHistoryCallback> {
    private final static Log LOGGER = Log.Companion.getInstance("Bond");
    /**
     * Filled from the JSON body of the page-0 bookmark request, and read only inside that response
     * handler.
     */
    private List<Bookmark> bookmarks;
    private final AppDefinedPagination appDefinedPagination;
    private final int page;
    private final int itemPerPage;

    /**
     * Receives the pagination results for this runnable; its methods only post to the caller's
     * callback through the handler.
     */
    private final  PaginationCallback paginationCallback = new PaginationCallback() {
        @Override
        public void onRequestSuccess(PaginationData paginationData) {
            List<WatchHistoryItem> mediaList = new ArrayList<>();

            List<Bookmark> bookmarkList = paginationData.getBookmarks();
            if (paginationData != null && paginationData.getMedias() != null
                    && paginationData.getMedias().size() >= 0 && bookmarkList != null) {
                // A bookmark is kept only when the media map has an entry for its mediaId, and its
                // seasons come from that same media. For example, bookmarks for mediaId 5 and 9,
                // with media present only for 5, yield one WatchHistoryItem.
                for (Bookmark item : bookmarkList) {
                    if(paginationData.getMedias().get(item.mediaId) != null)
                        mediaList.add(new WatchHistoryItem(new SimpleBookmark(item), paginationData.getMedias().get(item.mediaId),
                                paginationData.getMedias().get(item.mediaId).seasons));
                }
            }

            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    getCallback().onRequestSuccess(mediaList);
                }
            });
        }

        @Override
        public void onRequestError(int errorCode, String errorMessage, Throwable t) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The error code is kept, but the paginator's message is replaced by a fixed
                    // text.
                    getCallback().onRequestError(errorCode, "Network error", t);
                }
            });
        }
    };

    public GetProfileWatchHistoryRunnable(BondProvider bondProvider,
                                            BondApiClientProvider apiClientProvider,
                                            GetProfileWatchHistoryCallback callback,
                                            Handler handler,
                                            AppDefinedPagination appDefinedPagination,
                                            int page, int itemPerPage) {
        super(bondProvider, apiClientProvider, callback, handler);
        this.appDefinedPagination = appDefinedPagination;
        this.page = page;
        this.itemPerPage = itemPerPage;
        // Because this is done in the constructor, the paginator already holds this page size and
        // callback before any page is loaded, including the direct loadPage used for later pages.
        appDefinedPagination.config(itemPerPage, this.getGson(), paginationCallback);
    }

    @Override
    public void run() {
        super.run();
        Handler handler = getHandler();
        final GetProfileWatchHistoryCallback getProfileWatchlistCallback = getCallback();
        // The first page fetches all bookmarks before paging; later pages go straight to the paginator.
        if(page == 0) {
            // Uses the bearer-authorized reco client, as the delete request does.
            getBondApiClientProvider().newRecoInstance(SimpleBondApiClient.AuthorizationMethod.BEARER)
                    .getProfileBookmarks(new AbstractNetworkRequestListener<String>() {
                                                  @Override
                                                  public void onSuccess(Call<String> call, Response<String> response) {
                                                      try {
                                                          // The body is parsed before isSuccessful is checked.
                                                          // A body that is not a bookmark array throws into
                                                          // the catch below and is reported as a network
                                                          // failure carrying the exception.
                                                          bookmarks = getGson().fromJson(response.body(), new TypeToken<List<Bookmark>>() {
                                                          }.getType());
                                                          if (response.isSuccessful() && bookmarks != null) {
                                                              // An empty history is answered at once with an empty
                                                              // list and never reaches the paginator.
                                                              if (bookmarks.isEmpty()) {
                                                                  handler.post(new Runnable() {
                                                                      @Override
                                                                      public void run() {
                                                                          getProfileWatchlistCallback.onRequestSuccess(new ArrayList<>());
                                                                      }
                                                                  });
                                                                  doNotifyAll();
                                                              } else {
                                                                  // The full bookmark list is handed to the paginator
                                                                  // before page 0 is loaded, and that page's result
                                                                  // arrives through paginationCallback.
                                                                  appDefinedPagination.setData(bookmarks, true);
                                                                  appDefinedPagination.loadPage(page);
                                                              }
                                                          } else {
                                                              handler.post(new Runnable() {
                                                                  @Override
                                                                  public void run() {
                                                                      getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror", null);
                                                                  }
                                                              });
                                                              doNotifyAll();
                                                          }
                                                      } catch(Exception e) {
                                                          LOGGER.e("Failed to parse JSON: " + e.getMessage(), e);
                                                          handler.post(new Runnable() {
                                                              @Override
                                                              public void run() {
                                                                  getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror", e);
                                                              }
                                                          });
                                                          doNotifyAll();
                                                      }
                                                  }

                                                  @Override
                                                  public void onFailure(Call<String> call, Response<String> response, final Throwable t) {
                                                      // Transport failures pass the throwable on with
                                                      // NETWORK_FAIL.
                                                      handler.post(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              getCallback().onRequestError(ErrorCodes.NETWORK_FAIL, "Networkerror", t);
                                                          }
                                                      });
                                                      doNotifyAll();
                                                  }
                                              });
        } else {
            // No network call is made here for pages other than 0.
            appDefinedPagination.loadPage(page);
        }

    }
}
