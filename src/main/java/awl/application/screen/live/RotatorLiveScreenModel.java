/*
 * Model for the live rotator screen that starts a single request for live screen contents and
 * passes results to a listener through a callback. start signals network start, builds the
 * schedule date range and keeps the returned Future. stop cancels that Future and signals network
 * end, and destroy calls stop, then drops every reference. The nested callback forwards preload
 * rows, each loaded row and errors, and ignores the other events.
 */
package awl.application.screen.live;

import awl.application.AwlApplication;
import awl.application.app.base.NetworkComponent;
import awl.application.mvp.OnRotatorScreenDataFetchedListener;
import awl.application.mvp.RotatorScreenMvpContract;

import bond.raace.model.MobileScreen;
import bond.precious.Precious;
import bond.precious.callback.screen.ScreenContentCallback;
import bond.precious.model.SimpleScreenContentRow;
import bond.raace.model.MobileLink;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class RotatorLiveScreenModel implements RotatorScreenMvpContract.Model<SimpleScreenContentRow> {
    private final String alias;

    /**
     * Captured at construction and sent with the request in start.
     */
    private boolean isUserAuthorized = false;

    private NetworkComponent networkComponent;
    private Precious precious;

    private OnRotatorScreenDataFetchedListener onLiveScreenDataFetchedListener;

    /**
     * Set by start; isCancelled reads it without a null check, so call that method only between
     * start and destroy.
     */
    private Future future;

    RotatorLiveScreenModel(final String alias, Precious precious, NetworkComponent networkComponent, boolean isUserAuthorized, OnRotatorScreenDataFetchedListener onLiveScreenDataFetchedListener) {
        this.alias = alias;
        this.networkComponent = networkComponent;
        this.precious = precious;
        this.onLiveScreenDataFetchedListener = onLiveScreenDataFetchedListener;
        this.isUserAuthorized = isUserAuthorized;
    }

    @Override
    public void start() {
        networkComponent.onPreNetwork();
        // The first two entries are used as the start and end of the schedule range.
        String[] liveScheduleRange = AwlApplication.capiDateUtil.getLiveScheduleRange();
        future = precious.getLiveScreenContents("contentid", alias, liveScheduleRange[0], liveScheduleRange[1], new LiveCollectionContentCallbackImpl(onLiveScreenDataFetchedListener), isUserAuthorized);
    }

    @Override
    public void stop() {
        // A Future that is already cancelled is left alone, but onPostNetwork still runs either
        // way.
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
        }
        networkComponent.onPostNetwork();
    }

    @Override
    public void destroy() {
        // stop runs before the fields are cleared because it uses future and networkComponent.
        stop();
        networkComponent = null;
        precious = null;
        future = null;
        // After this, start cannot run again because it uses the cleared fields.
        onLiveScreenDataFetchedListener = null;
    }


    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    /**
     * Static, so it keeps no reference to the model; it holds its own listener reference, which
     * destroy does not clear.
     */
    public static class LiveCollectionContentCallbackImpl implements ScreenContentCallback {

        private List<SimpleScreenContentRow> data = new ArrayList<>();
        private final OnRotatorScreenDataFetchedListener dataFetchedListener;

        LiveCollectionContentCallbackImpl(OnRotatorScreenDataFetchedListener dataFetchedListener) {
            this.dataFetchedListener = dataFetchedListener;
        }

        @Override
        public void onRequestError(int requestId, String errorMessage, Throwable t) {
            dataFetchedListener.onDataFetchFail(requestId, errorMessage, t);
        }

        @Override
        public void onRequestSuccess(List<SimpleScreenContentRow> response) {

        }

        @Override
        public void onScreenPreload(List<SimpleScreenContentRow> simpleScreenContentRows, MobileScreen mobileScreen) {
            dataFetchedListener.onScreenPreload(simpleScreenContentRows);
        }

        @Override
        public void onScreenRowContentLoaded(final SimpleScreenContentRow simpleScreenContentRow) {
            dataFetchedListener.onDataFetched(simpleScreenContentRow);
        }

        @Override
        public void onSecondaryNavLinks(List<MobileLink> secondaryNavLinks) {

        }

        @Override
        public void onSecondaryNavTitle(RenderAs renderAs, String layoutResName) {

        }
    }
}
