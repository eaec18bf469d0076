/*
 * Loads pages of the profile's watch history through the Precious client and handles taps and
 * server-side deletes for the list. requestData asks for the current page in blocks of 20 and
 * hands the result to processData. processData hides the progress dialog and then either shows the
 * empty notice or passes the items to the base class. A tap opens the content detail screen with
 * the item's alias and season data as extras. remove sends the delete; on failure it tells the
 * view to put the row back and shows an error dialog.
 */
package awl.application.watchhistory;

import android.content.Context;

import awl.application.R;
import awl.application.app.base.WindowComponent;
import awl.application.app.navigation.FragmentOperation;
import awl.application.collections.presenter.BaseCollectionPresenter;
import awl.application.collections.views.BaseCollectionView;
import awl.application.content.ContentDetailFragment;
import awl.application.network.error.AlertDialogMessage;
import awl.application.util.ContentRowType;
import awl.application.widget.dialog.AlertDialogAction;
import awl.application.widget.dialog.AlertDialogActionCode;
import awl.application.widget.swipetodelete.SwipeToDeletePresenterInerface;

import bond.precious.Precious;
import bond.precious.callback.watchhistory.DeleteFromHistoryCallback;
import bond.precious.callback.watchhistory.GetProfileWatchHistoryCallback;
import bond.precious.model.content.WatchHistoryItem;

import java.util.List;

public class WatchHistoryPresenter extends BaseCollectionPresenter<WatchHistoryItem> implements SwipeToDeletePresenterInerface<WatchHistoryItem> {
  private Precious precious;
  private Context context;

  public WatchHistoryPresenter(final WindowComponent windowComponent,
                               final BaseCollectionView<WatchHistoryItem> collectionView,
                               final Precious precious,
                               Context context) {
    super(windowComponent, collectionView, precious, context);
    this.precious = precious;
    this.context = context;
  }

  @Override
  protected void requestData() {
    // The returned job is kept in the base-class field, and each request asks for a fixed page
    // size of 20 items.
    job = precious.getWatchHistory(Integer.valueOf(currentPage), 20, new GetProfileWatchHistoryCallback() {
      @Override
      public void onRequestSuccess(final List<WatchHistoryItem> contentSummaries) {
        processData(contentSummaries);
      }

      @Override
      public void onRequestError(final int errorCode, final String message, final Throwable err) {
        // Only the error code is passed on; the message and throwable are dropped here.
        onDataError(errorCode);
      }
    });
  }

  @Override
  public void onItemClick(final WatchHistoryItem contentRowItem) {
    // All three extras must be put on the pending navigation before navigateTo runs, so the detail
    // fragment receives them.
    fragmentNavigation.next().putExtra("EXTRA_ALIAS", contentRowItem.getAlias().alias);
    fragmentNavigation.next().putExtra("EXTRA_SEASON", contentRowItem.getSeason());
    fragmentNavigation.next().putExtra("EXTRA_SEASON_ALIAS", contentRowItem.getAxisSeasons());

    fragmentNavigation.navigateTo(ContentDetailFragment.class, FragmentOperation.REPLACE, true);
  }

  private void processData(List<WatchHistoryItem> contentRowItems) {
    if (windowComponent != null) {
      windowComponent.dismissNetworkProgressDialog();
    }

    // A null list and an empty list are treated the same and both show the empty notice.
    if (contentRowItems == null || contentRowItems.isEmpty()) {
      collectionView.showEmptyNotice();
    } else {
      setDataToView(contentRowItems);
    }
  }

  @Override
  public ContentRowType getContentRowType() {
    return ContentRowType.NO_ROW_TYPE;
  }

  @Override
  public void remove(final WatchHistoryItem bookmark) {
    if (precious != null) {
      // Success needs no action because the row was already removed locally when it was swiped.
      precious.deleteFromWatchHistory(bookmark.getContentId(), new DeleteFromHistoryCallback() {
        @Override
        public void onRequestSuccess(final String message) {
        }

        @Override
        public void onRequestError(final int errorCode, final String message, final Throwable throwable) {
          ((WatchHistoryView) collectionView).failToDelete(bookmark);

          windowComponent.showErrorDialog(new AlertDialogMessage(
              context,
              R.string.watch_history_remove_fail_title,
              R.string.watch_history_remove_fail_messege,
              R.string.ok,
              new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)
          ));
        }
      });
    }
  }
}
