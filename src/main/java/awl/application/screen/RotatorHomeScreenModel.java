/*
 * Loads one screen's rows from Precious and reports them to a listener as they arrive. start
 * resets data, signals the network component on the UI thread and requests screen contents for the
 * live schedule range, keeping the returned Future. stop cancels that Future and posts the
 * end-of-network signal on the UI thread. destroy stops, then clears the held references. The
 * nested callback forwards preload rows, each loaded row, nav links, nav titles and errors to the
 * listener.
 */
package awl.application.screen;

import awl.application.AwlApplication;
import awl.application.app.base.NetworkComponent;
import awl.application.mvp.OnRotatorScreenDataFetchedListener;
import awl.application.mvp.RotatorScreenMvpContract;
import awl.application.network.error.ErrorMapping;

import bond.raace.model.MobileScreen;
import bond.precious.Precious;
import bond.precious.callback.screen.ScreenContentCallback;
import bond.precious.model.SimpleScreenContentRow;
import bond.raace.model.MobileLink;

import zenvazo.util.ApplicationUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class RotatorHomeScreenModel implements RotatorScreenMvpContract.Model<SimpleScreenContentRow> {

    protected Precious precious;
    protected Future future;
    protected NetworkComponent networkComponent;
    protected List<SimpleScreenContentRow> data;
    protected OnRotatorScreenDataFetchedListener onRotatorScreenDataFetchedListener;
    private String screenAlias;
    protected String brandName;
    private boolean isUserAuthorized = false;

    /**
     * isUserAuthorized is a Boolean unboxed into a primitive field, so passing null throws
     * NullPointerException here.
     */
    public RotatorHomeScreenModel(String screenAlias, Precious precious,
                                  String brandName,
                                  Boolean isUserAuthorized,
                                  NetworkComponent networkComponent,
                                  OnRotatorScreenDataFetchedListener onRotatorScreenDataFetchedListener) {
        this.precious = precious;
        this.brandName = brandName;
        this.networkComponent = networkComponent;
        this.onRotatorScreenDataFetchedListener = onRotatorScreenDataFetchedListener;
        this.screenAlias = screenAlias;
        this.isUserAuthorized = isUserAuthorized;
    }

    @Override
    public void start() {
        data = new ArrayList<>();
        ApplicationUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                networkComponent.onPreNetwork();
            }
        });
        // The first two entries of the schedule range are passed as the range bounds of the
        // request.
        String[] liveScheduleRange = AwlApplication.capiDateUtil.getLiveScheduleRange();
        // The Future is kept so stop can cancel the request; each start creates a new callback
        // bound to the current listener.
        future = precious.getAppScreenContents("contentid", screenAlias, brandName, 0, false, liveScheduleRange[0], liveScheduleRange[1], new RotatorScreenContentCallbackImpl(onRotatorScreenDataFetchedListener), isUserAuthorized, false);
    }

    @Override
    public void destroy() {
        // Cancels the request before the references are dropped, so it does not keep running for a
        // destroyed model.
        stop();
        precious = null;
        future = null;
        networkComponent = null;
        onRotatorScreenDataFetchedListener = null;
        data = null;
    }

    @Override
    public final boolean isCancelled() {
        // Needs start to have run and destroy not to have run, since before start and after
        // destroy future is null.
        return future.isCancelled();
    }

    @Override
    public void stop() {
        // cancel(true) may interrupt a running request; a missing or already-cancelled Future is
        // left alone, but onPostNetwork is posted in every case.
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
        }
        ApplicationUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                networkComponent.onPostNetwork();
            }
        });
    }

    /**
     * Static nested class, so it holds no reference to the model; it keeps only the listener it
     * was given.
     */
    public static class RotatorScreenContentCallbackImpl implements ScreenContentCallback {

        private List<SimpleScreenContentRow> data = new ArrayList<>();
        private OnRotatorScreenDataFetchedListener onAppScreenDataFetchedListener;

        RotatorScreenContentCallbackImpl(OnRotatorScreenDataFetchedListener onAppScreenDataFetchedListener) {
            this.onAppScreenDataFetchedListener = onAppScreenDataFetchedListener;
        }

        @Override
        public void onScreenPreload(List<SimpleScreenContentRow> screenRows, MobileScreen mobileScreen) {
            onAppScreenDataFetchedListener.onScreenPreload(screenRows);
        }

        /**
         * Rows reach the listener only through onScreenPreload and onScreenRowContentLoaded; the
         * full list delivered here is not forwarded.
         */
        @Override
        public void onRequestSuccess(List<SimpleScreenContentRow> response) {
        }

        @Override
        public void onScreenRowContentLoaded(SimpleScreenContentRow content) {
            onAppScreenDataFetchedListener.onDataFetched(content);
        }

        @Override
        public void onRequestError(int statusCode, String message, Throwable error) {
            // Status code, message and throwable are dropped, so the listener receives
            // ErrorMapping.GENERIC_ERROR for every failure.
            onAppScreenDataFetchedListener.onDataFetchFail(ErrorMapping.GENERIC_ERROR);
        }

        @Override
        public void onSecondaryNavLinks(List<MobileLink> response) {
            onAppScreenDataFetchedListener.onGenreContentLoaded(response);
        }

        @Override
        public void onSecondaryNavTitle(RenderAs renderAs, String title) {
            onAppScreenDataFetchedListener.onAppScreenNavLinkLoaded(renderAs, title);
        }
    }
}
