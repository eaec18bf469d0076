/*
 * Drives the watchlist toggle. A click reaches callAddToList, which stores the item, logs an
 * analytics event and asks the model to add or delete it. A success callback updates the
 * MediaManager locally, triggers a refetch, flips the view's icon state and shows a toast. An
 * error callback shows a retry dialog or a generic one, depending on connectivity. The activity is
 * held weakly, and each callback returns early once it is gone. bind must run before callAddToList
 * or setMediaId, since both use view and model.
 */
package awl.application.addtowatchlist;

import android.view.View;

import awl.application.AbstractWindowActivity;
import awl.application.AwlApplication;
import awl.application.MainActivity;
import awl.application.R;
import awl.application.analytics.AnalyticsBundleExtra;
import awl.application.analytics.AnalyticsHelper;
import awl.application.media.MediaManager;
import awl.application.mvp.AddToWatchlistMvpContract;
import awl.application.network.error.AlertDialogMessage;
import awl.application.util.ConnectionUtils;
import awl.application.widget.dialog.AlertDialogAction;
import awl.application.widget.dialog.AlertDialogActionCode;
import awl.core.dagger.AwlCoreComponentProvider;

import bond.precious.callback.watchlist.AddToWatchlistCallback;
import bond.precious.callback.watchlist.DeleteFromWatchlistCallback;
import bond.reco.model.Watchlist;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddToWatchlistPresenter implements AddToWatchlistMvpContract.Presenter, AnalyticsBundleExtra {
    /**
     * A weak reference lets the activity be collected while requests are still pending; callbacks
     * then find null and do nothing.
     */
    private WeakReference<AbstractWindowActivity> windowActivityWeakRef;
    private AddToWatchlistMvpContract.Model model;
    private AddToWatchlistMvpContract.View view;

    private String mediaTitle;
    private MediaManager mediaManager;
    /**
     * Set by callAddToList. The callbacks read this field when they fire, not when the request is
     * made.
     */
    private Watchlist watchlist;

    AddToWatchlistPresenter(AbstractWindowActivity activity) {
        windowActivityWeakRef = new WeakReference<>(activity);
        // The activity must be a MainActivity, or this cast throws ClassCastException.
        mediaManager = ((MainActivity) activity).getMediaManager();
    }

    @Override
    public void bind(AddToWatchlistMvpContract.View view, AddToWatchlistMvpContract.Model model) {
        this.model = model;
        this.view = view;
        // A null watchlist means none is loaded yet, so the button is hidden until setMediaId sees
        // a loaded one.
        view.setVisibility(mediaManager.getWatchlist() == null ? View.GONE : View.VISIBLE);
    }


    @Override
    public void callAddToList(final Watchlist media, boolean isAddOperation) {
        watchlist = media;
        // true adds the item and false removes it; the value is the view's current icon state.
        if (isAddOperation) {
            addItem();
        } else {
            deleteItem();
        }
    }

    private void addItem() {

        logAnalytics("add to favourites", "event.favouritesAdd");
        model.addToList(watchlist, new AddToWatchlistCallback() {
            @Override
            public void onRequestSuccess(String responseBody) {

                if (windowActivityWeakRef == null) {
                    return;
                }

                // If the activity is gone, the local watchlist is not updated and no toast is
                // shown.
                AbstractWindowActivity activity = windowActivityWeakRef.get();

                if (activity == null) {
                    return;
                }

                //to show the local change immediately
                mediaManager.updateWatchlist(watchlist, true);

                //after success call get Watchlist to notify the remote change
                mediaManager.fetchWatchListItems();

                // false switches the view to the check icon, so the next click deletes.
                view.setWatchlistOperation(false);
                activity.showToast(R.string.watchlist_added, R.drawable.ic_circle_check);
                // Shelf tracking happens only when the brand configuration has a non-null
                // Optimizely key.
                if (((AwlCoreComponentProvider)activity.getApplicationContext())
                        .provideAwlCoreComponent()
                        .getBrandConfiguration().getOptimizelyKey() != null) {
                    AwlApplication.optimizelyShelfTrackingExperiment.trackAddToList(watchlist.mediaId);
                }
            }

            @Override
            public void onRequestError(int statusCode, String statusMessage, Throwable throwable) {
                if (windowActivityWeakRef == null) {
                    return;
                }

                AbstractWindowActivity activity = windowActivityWeakRef.get();

                if (activity == null) {
                    return;
                }

                // With no connection, the dialog uses the retry title and message; otherwise it
                // uses the error title and the generic message. The button text is the retry text
                // in both cases, but its action only dismisses the dialog.
                boolean noInternetConnection =
                        ConnectionUtils.hasNoInternetConnection(activity);

                AlertDialogMessage alertMessage = new AlertDialogMessage(
                        activity,
                        noInternetConnection ? R.string.retry_dialog_title : R.string.error,
                        noInternetConnection ? R.string.retry_dialog_message : R.string.generic_error_msg,
                        R.string.retry_dialog_button_text,
                        new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG));
                activity.showErrorDialog(alertMessage);
            }
        });

    }

    private void deleteItem() {
        logAnalytics("remove from favourites", "event.favouritesRemove");

        // The model's delete takes a list, so the single item is wrapped in a one-element list.
        List<Watchlist> watchlistResponse = new ArrayList<>();
        watchlistResponse.add(watchlist);
        model.deleteFromList(watchlistResponse, new DeleteFromWatchlistCallback() {

            @Override
            public void onRequestSuccess(String responseBody) {
                if (windowActivityWeakRef == null) {
                    return;
                }

                AbstractWindowActivity activity = windowActivityWeakRef.get();

                if (activity == null) {
                    return;
                }
                //to show the local change immediately
                mediaManager.updateWatchlist(watchlist, false);

                //after success call get Watchlist to notify the remote change
                mediaManager.fetchWatchListItems();

                // true switches the view back to the add icon, so the next click adds.
                view.setWatchlistOperation(true);
                activity.showToast(R.string.watchlist_removed, R.drawable.ic_circle_x);
            }

            @Override
            public void onRequestError(int statusCode, String statusMessage, Throwable throwable) {
                if (windowActivityWeakRef == null) {
                    return;
                }

                AbstractWindowActivity activity = windowActivityWeakRef.get();

                if (activity == null) {
                    return;
                }

                // The same connectivity choice of dialog text as for a failed add.
                boolean noInternetConnection = ConnectionUtils.hasNoInternetConnection(activity);

                AlertDialogMessage alertMessage = new AlertDialogMessage(
                        activity,
                        noInternetConnection ? R.string.retry_dialog_title : R.string.error,
                        noInternetConnection ? R.string.retry_dialog_message : R.string.generic_error_msg,
                        R.string.retry_dialog_button_text,
                        new AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG));
                activity.showErrorDialog(alertMessage);
            }
        });
    }

    @Override
    public void setMediaTitle(String mediaTitle) {
        // Stored only for the show name in analytics events; it stays null if never set.
        this.mediaTitle = mediaTitle;
    }

    @Override
    public void setMediaId(Watchlist mediaId) {
        // setMediaId runs only with a non-null item, but the button is still hidden while the
        // manager's watchlist is unloaded (null).
        if (mediaManager.getWatchlist() != null) {
            // The media manager decides from the loaded watchlist whether the next click should
            // add or remove this item.
            boolean isAddOperation = mediaManager.isAddOperation(mediaId);
            view.setWatchlistOperation(isAddOperation);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Returns without pushing an event once the activity is gone. Otherwise it reads the screen
     * name and type from the top fragment, so a top fragment must exist.
     */
    private void logAnalytics(String action, String eventName) {

        if(windowActivityWeakRef == null) {
            return;
        }

        AbstractWindowActivity activity = windowActivityWeakRef.get();

        if(activity == null) {
            return;
        }

        AnalyticsHelper.Builder builder = new AnalyticsHelper.Builder(action);

        builder.addScreenName(activity.getFragmentNavigation().getTopFragment().getAnalyticsScreenName());
        builder.addScreenType(activity.getFragmentNavigation().getTopFragment().getAnalyticsScreenType());
        builder.addShowName(mediaTitle);
        builder.build().pushEvent();
    }

}
