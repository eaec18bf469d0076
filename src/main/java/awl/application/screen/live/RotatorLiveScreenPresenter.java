/*
 * Drives a live screen made of rotator rows. The model fetches the screen, and onScreenPreload
 * receives the full row list and hands it to the view. Then onDataFetched fills each live or promo
 * row in place, by its position among the preloaded rotators. Callers must bind a model and view
 * before start; destroy drops them and blocks further start calls until bind runs again. Times
 * recorded in onPreNetwork and onPostNetwork feed a screen-load event that is broadcast locally
 * after preload. A live row with no schedules, or every upcoming stream reporting none through
 * onNoUpcomingSchedules, switches the screen to an inline error whose retry restarts the model.
 */
package awl.application.screen.live;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import awl.application.AbstractWindowFragment;
import awl.application.AwlApplication;
import awl.application.R;
import awl.application.app.base.CastComponent;
import awl.application.mvp.ContentMvpContract;
import awl.application.mvp.OnRotatorScreenDataFetchedListener;
import awl.application.mvp.RotatorScreenMvpContract;
import awl.application.mydownloads.NavigationToMyDownload;
import awl.application.network.error.ErrorMapping;
import awl.application.row.live.upcoming.OnLiveScreenSchedulesListener;
import awl.application.util.ContentRowType;
import awl.application.util.errors.ErrorInlineViewManager;
import awl.application.util.errors.OnErrorDisplayActions;

import bond.precious.callback.screen.ScreenContentCallback;
import bond.precious.model.SimpleScreenContentRow;
import bond.precious.model.live.LiveScheduleCollectionContentRow;
import bond.raace.model.MobileLink;

import ca.zenvazo.lib.bond.offline.analytics.RotatorScreenLoadEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RotatorLiveScreenPresenter implements RotatorScreenMvpContract.Presenter<SimpleScreenContentRow>,
        OnRotatorScreenDataFetchedListener, OnLiveScreenSchedulesListener {

    private RotatorScreenMvpContract.Model<SimpleScreenContentRow> model;
    private RotatorScreenMvpContract.View<SimpleScreenContentRow> view;

    private Context context;
    /**
     * Starts true, so start() does nothing until bind succeeds with both a model and a view.
     */
    private boolean isDestroyed = true;
    private CastComponent castComponent;
    private final String erorrMessage;
    private String screenName;
    private String screenAlias;
    private Long loadStartTime;
    private Long loadEndTime;
    /**
     * Holds the live on-air and promo banner rows from the last preload, in screen order; an index
     * in this list is the position passed to view.updateData.
     */
    private List<SimpleScreenContentRow> preloadedCollectionItem;
    /**
     * Count reported in the load event: one per preloaded rotator row, plus one per video stream
     * of each live on-air row.
     */
    private int numberOfRotators;
    /**
     * Keyed by stream name. A stream is set to false once its schedules arrive in onDataFetched
     * and to true once onNoUpcomingSchedules reports it empty. LinkedHashMap keeps insertion
     * order, and a repeated name overwrites its entry.
     */
    private Map<String, Boolean> upcomingNoSchedulesMap = new LinkedHashMap<>();

    public RotatorLiveScreenPresenter(Context context, String screenName, String screenAlias,
                                      final CastComponent castComponent, final Resources resources) {
        this.context = context;
        this.castComponent = castComponent;
        this.erorrMessage = resources.getString(R.string.generic_error_msg);
        this.screenName = screenName;
        this.screenAlias = screenAlias;
        this.castComponent = castComponent;
        this.preloadedCollectionItem = new ArrayList<>();
    }

    @Override
    public void onPreNetwork() {
        // loadStartTime is set only here, so this must run before onScreenPreload computes the
        // load duration.
        loadStartTime = System.currentTimeMillis();
        castComponent.showNetworkProgressDialog(false);
    }

    @Override
    public void onPostNetwork() {
        loadEndTime = System.currentTimeMillis();
        castComponent.dismissNetworkProgressDialog();
    }

    @Override
    public void start() {
        if (isDestroyed) {
            AwlApplication.LOGGER.d("Cannot start an already destroyed MVP Module. Call start() on a newly " +
                    "created MVP module.");
            return;
        }

        model.start();
    }

    @Override
    public void stop() {
        if (model != null) {
            model.stop();
        }
    }

    @Override
    public void destroy() {
        // stop() runs before the model is cleared because it calls model.stop(). After this,
        // start() refuses to run until a new bind.
        isDestroyed = true;
        stop();
        castComponent = null;
        model = null;
        view = null;
    }

    @Override
    public void bind(final RotatorScreenMvpContract.Model<SimpleScreenContentRow> mvpModel,
                     final RotatorScreenMvpContract.View<SimpleScreenContentRow> mvpView,
                     RotatorScreenMvpContract.SecondaryNavView secondaryNavView) {

        // A missing model or view leaves the presenter in the destroyed state, so later start
        // calls are ignored.
        if (mvpView == null || mvpModel == null) {
            isDestroyed = true;
            AwlApplication.LOGGER.d("Model and View objects are mandatory for a Presenter to function. Make " +
                    "sure the MVP module is bound and is not destroyed.");
            return;
        }

        isDestroyed = false;
        model = mvpModel;
        view = mvpView;
    }

    @Override
    public RotatorScreenMvpContract.Model<SimpleScreenContentRow> getModel() {
        return model;
    }

    @Override
    public RotatorScreenMvpContract.View<SimpleScreenContentRow> getView() {
        return view;
    }

    @Override
    public ContentMvpContract.Presenter getContentPresenter(int position) {
        return view.getAdapter().getPresenter(position);
    }

    @Override
    public void startContentPresenters(ContentRowType rowType) {
        List<ContentMvpContract.Presenter> presenters = view.getAdapter().getPresenters(rowType);

        if (!presenters.isEmpty()) {
            for (ContentMvpContract.Presenter presenter : presenters) {
                presenter.start();
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A result code of 0 (Activity.RESULT_CANCELED) is ignored, as are results that arrive
        // after destroy or without data.
        if (resultCode == 0) {
            return;
        }

        if (isDestroyed) {
            return;
        }

        if (data == null) {
            return;
        }

        // Only request code 9 is forwarded. The intent carries the adapter position of the
        // rotator, or -1 when the extra is absent.
        if (requestCode == 9) {

            // forward the result to the presenter of the rotator that started the activity
            int upComingPosition = data
                    .getIntExtra("EXTRA_CONTENT_ROTATOR_POSITION", -1);

            ContentMvpContract.Presenter p = getContentPresenter(upComingPosition);
            if (p != null) {
                p.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onScreenPreload(List<SimpleScreenContentRow> totalItems) {


        if (isDestroyed) {
            return;
        }

        // Both the list and the counter are rebuilt from scratch, so a repeated preload does not
        // accumulate entries.
        preloadedCollectionItem.clear();
        numberOfRotators = 0;

        totalItems.forEach(preLoadItem -> {
            // Live on-air rows match on style, promo banners on type. Example: rows [promo banner,
            // live on-air with 3 video streams, other] give preloadedCollectionItem [promo, live]
            // and numberOfRotators 1 + 1 + 3 = 5.
            if ((preLoadItem.style != null &&
                    preLoadItem.style.equals(ContentRowType.LIVE_LINEAR_ON_AIR.getRaaceStyle())) ||
                    preLoadItem.type.equals(ContentRowType.PROMO_BANNER.getRaaceStyle())) {
                preloadedCollectionItem.add(preLoadItem);
                numberOfRotators++;
            }
            if (preLoadItem.style != null &&
                    preLoadItem.style.equals(ContentRowType.LIVE_LINEAR_ON_AIR.getRaaceStyle()) &&
                    preLoadItem.videoStreams != null) {
                numberOfRotators = numberOfRotators + preLoadItem.videoStreams.length;
            }
        });

        // onPostNetwork stamps loadEndTime before trackNewRelic reads it. The view then receives
        // every row, not just the rotators.
        onPostNetwork();
        trackNewRelic();
        view.setData(totalItems);
    }


    @Override
    public void onDataFetched(SimpleScreenContentRow data) {
        Log.e("xxx", "onDataFetched " + data.style);
        if (isDestroyed) {
            return;
        }

        // A live on-air row without video streams, with no schedule rows, or whose schedule rows
        // all have no items, shows the no-schedules style error instead of updating the row.
        if (data.style != null && data.style.equals(ContentRowType.LIVE_LINEAR_ON_AIR.getRaaceStyle()) &&
                (data.videoStreams == null ||
                data.liveCollectionContentRows.isEmpty() || isAllChannelSchedulesEmpty(data.liveCollectionContentRows))) {
            showErrorMessage(erorrMessage, true);
            return;
        }
        // Each stream is registered as having schedules, so onNoUpcomingSchedules cannot report
        // all streams empty while this one is still listed as false.
        if(data.liveCollectionContentRows != null) {
            for (LiveScheduleCollectionContentRow row : data.liveCollectionContentRows) {
                upcomingNoSchedulesMap.put(row.getStreamName(), false);
            }
        }

        // Finds the fetched row's position among the preloaded rotators by alias. Example: with
        // [promo 'a', live 'b'], data with alias 'b' updates position 1, while an unknown alias
        // gives -1 and is dropped.
        int position = preloadedCollectionItem.stream()
                .filter(e -> e.alias.equals(data.alias))
                .findFirst()
                .map(e -> preloadedCollectionItem.indexOf(e))
                .orElse(-1);

        if (position >= 0 && view != null) {
            view.updateData(data, position);
        }
    }

    private boolean isAllChannelSchedulesEmpty(List<LiveScheduleCollectionContentRow> scheduleRow){
        // A one-element array lets the lambda update the flag. Each row ANDs in whether its items
        // are null or empty. So [null items, empty items] yields true, any row with an item yields
        // false, and an empty list yields true.
        boolean[] isAllChannelSchedulesEmpty = new boolean[1];
        isAllChannelSchedulesEmpty[0] = true;

        scheduleRow.forEach(l -> {
            isAllChannelSchedulesEmpty[0] = isAllChannelSchedulesEmpty[0] & (l.items == null || l.items.isEmpty());
        });

        return isAllChannelSchedulesEmpty[0];
    }

    @Override
    public void onDataFetchFail(final ErrorMapping errorMapping) {

        if (isDestroyed) {
            return;
        }

        // Closes the progress dialog, then shows the generic error with the title and downloads
        // link visibility left unchanged.
        onPostNetwork();
        showErrorMessage(erorrMessage, false);
    }


    @Override
    public void onDataFetchFail(final int errorCode, final String errorMsg, final Throwable throwable) {

        if (isDestroyed) {
            return;
        }

        onPostNetwork();

        // The network-connected flag is passed as isLiveRowNoSchedules. When connected, the title
        // and downloads link are hidden; when offline, they stay as they were.
        ErrorInlineViewManager viewManager =
                ((AbstractWindowFragment)castComponent).getErrorInlineViewManager();
        showErrorMessage(erorrMessage,viewManager.isNetworkConnected());
    }

    @Override
    public void onAppScreenNavLinkLoaded(ScreenContentCallback.RenderAs renderAs, String SecondaryNavContent) {

    }

    @Override
    public void onGenreContentLoaded(List<MobileLink> mobileLinks) {

    }

    @Override
    public void cancelInlineError() {
        // Tears down the hosting fragment's inline error manager; hosts that are not an
        // AbstractWindowFragment are skipped.
        if (castComponent instanceof AbstractWindowFragment) {
            ErrorInlineViewManager viewManager = ((AbstractWindowFragment) castComponent).getErrorInlineViewManager();
            viewManager.onDestroy();
        }
    }

    /**
     * Errors only render when the cast component is an AbstractWindowFragment. With
     * isLiveRowNoSchedules, the title and My Downloads entry are hidden first. Retry restarts the
     * model only if the presenter has not been destroyed.
     */
    private void showErrorMessage(String message,boolean isLiveRowNoSchedules) {
        if (castComponent instanceof AbstractWindowFragment) {
            ErrorInlineViewManager viewManager = ((AbstractWindowFragment) castComponent).getErrorInlineViewManager();

            if(isLiveRowNoSchedules) {
                viewManager.setTitleVisibility(View.GONE);
                viewManager.setMyDownloadsVisibility(View.GONE);
            }

            viewManager.onError(message , new OnErrorDisplayActions() {
                @Override
                public void onRetryClicked() {
                    if(model != null) {
                        model.start();
                    }
                }
                @Override
                public void gotoMyDownload() {
                    NavigationToMyDownload.gotoMyDownload(castComponent.getFragmentNavigation(),((AbstractWindowFragment) castComponent).getLifecycleActivity());
                }
            });
        }
    }

    private void dismissErrorMessage() {
        if (castComponent instanceof AbstractWindowFragment) {
            ErrorInlineViewManager viewManager = ((AbstractWindowFragment) castComponent).getErrorInlineViewManager();
            viewManager.dismiss();
        }
    }

    @Override
    public void onNoUpcomingSchedules(LiveScheduleCollectionContentRow data) {

        if (isDestroyed) {
            return;
        }

        // Marks this stream empty, then ANDs all map values, stopping at the first false. Example:
        // {A:false, B:true} after B reports stays false; once A also reports, all values are true
        // and the error is shown.
        upcomingNoSchedulesMap.put(data.getStreamName(), true);
        boolean isAllNoSchedules = true;
        for (String key : upcomingNoSchedulesMap.keySet()) {
            isAllNoSchedules &= upcomingNoSchedulesMap.get(key);
            if(!isAllNoSchedules) {
                break;
            }
        }

        if(isAllNoSchedules) {
            showErrorMessage(erorrMessage, true);
        }
    }

    @Override
    public void onUpcomingRotatorVisible(String alias, int visibility) {
        // The flag turns true as soon as one upcoming rotator's view is VISIBLE. The screen header
        // passed as 2 is then shown; it is hidden when no upcoming rotator is visible or there are
        // none.
        boolean isAllUpcomingRotatorHidden = false;
        List<ContentMvpContract.Presenter> upcomingRotatorPresenters =
                getView().getAdapter().getPresenters(ContentRowType.LIVE_LINEAR_UP_COMING);
        for(ContentMvpContract.Presenter presenter : upcomingRotatorPresenters) {
            isAllUpcomingRotatorHidden |= (presenter.getView().getVisibility() == View.VISIBLE);

            if(isAllUpcomingRotatorHidden) {
                break;
            }
        }
        getView().getAdapter().setScreenHeaderVisibility(2, isAllUpcomingRotatorHidden  ? View.VISIBLE : View.GONE);
    }

    private void trackNewRelic() {
        // Milliseconds from onPreNetwork to onPostNetwork, cast to int. The value is passed for
        // both duration arguments of the event, which travels as an intent extra on the local
        // broadcast action RotatorScreenLoad.
        int duration = (int) (loadEndTime - loadStartTime);
        RotatorScreenLoadEvent rotatorScreenLoadEvent = new RotatorScreenLoadEvent(duration, duration,
                screenAlias, screenName, numberOfRotators, 0, true);

        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context.getApplicationContext());
        Intent intent = new Intent("RotatorScreenLoad");
        intent.putExtra("EventData", rotatorScreenLoadEvent);
        lbm.sendBroadcast(intent);
    }
}
