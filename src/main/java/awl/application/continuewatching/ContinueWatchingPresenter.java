/*
 * Loads continue-watching items page by page on top of the shared video presenter logic.
 * requestData fetches the current page through Precious with a page size of 20 and passes the
 * results to the inherited onData, or the error code to onDataError. reloadData restarts from page
 * 0 and shows a blocking progress dialog before the request.
 */
package awl.application.continuewatching;

import android.content.Context;
import android.content.res.Resources;

import awl.application.app.base.CastComponent;
import awl.application.collections.presenter.VideoPresenter;
import awl.application.collections.views.VideoView;

import bond.precious.Precious;
import bond.precious.callback.screen.ContinueWatchingCallback;
import bond.precious.model.content.ContentRowItem;

import java.util.List;

public class ContinueWatchingPresenter extends VideoPresenter {
  private final Precious precious;


  public ContinueWatchingPresenter(CastComponent windowComponent, VideoView view, Precious precious, Resources resources, Context context) {
    super(windowComponent, view,precious,resources, context);
    this.precious = precious;
    isContinueWatching = true;
  }

  @Override
  protected void requestData() {
    getContinueWatching(currentPage);
  }

  public void reloadData() {
    currentPage = 0;
    loadingMore = false;
    windowComponent.showNetworkProgressDialog(true);
    requestData();
  }

  private void getContinueWatching(int page) {
    // The request handle is stored in the inherited job field; on error only the code is
    // forwarded, and the message and exception are dropped.
    job = precious.getContinueWatching(page, 20, new ContinueWatchingCallback() {
      @Override
      public void onRequestSuccess(List<ContentRowItem> response) {
        onData(response);
      }

      @Override
      public void onRequestError(int errorCode, String errorMessage, Throwable exception) {
        onDataError(errorCode);
      }
    });
  }
}
