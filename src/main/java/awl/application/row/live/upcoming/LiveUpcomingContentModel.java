/*
 * Holds a live channel's schedule items and fetches them through Precious for the channel code and
 * destination set beforehand. start requests the range given by capiDateUtil and brackets the
 * request with the network component's onPreNetwork and onPostNetwork. The inner callback caches a
 * successful list and forwards it, or forwards an error, to the data listener. Callers then
 * consume the cache through getNextUpcomingItem and getAndRemoveCurrentItem, and the
 * RefreshInterval decides when consuming starts another fetch.
 */
package awl.application.row.live.upcoming;

import android.text.TextUtils;

import awl.application.AwlApplication;
import awl.application.app.base.NetworkComponent;
import awl.application.mvp.OnDataFetchedListener;
import awl.application.row.AbstractContentModel;

import bond.precious.Precious;
import bond.precious.callback.live.LiveChannelScheduleCallback;
import bond.precious.model.content.ContentRowItem;
import bond.precious.model.live.LiveScheduleContentRowItem;

import java.util.ArrayList;
import java.util.List;

public class LiveUpcomingContentModel extends AbstractContentModel<List<LiveScheduleContentRowItem>> {

    private String channelCode;
    private String destination;
    private LiveChannelSchedulesCallbackImpl callback = new LiveChannelSchedulesCallbackImpl();
    /**
     * Default policy: refetch only when an item is requested from an already empty cache.
     */
    private RefreshInterval refreshInterval = RefreshInterval.REFRESH_UP_ON_REMOVAL;

    public LiveUpcomingContentModel(Precious precious, NetworkComponent networkComponent, OnDataFetchedListener onDataFetchedListener) {
        super(precious, networkComponent, onDataFetchedListener);
    }

    @Override
    public void start() {
        super.start();

        // Without a channel code, start does only the base work and no network callback fires.
        if (!TextUtils.isEmpty(channelCode)) {
            // start and end of the schedule range to request
            String[] timeRange = AwlApplication.capiDateUtil.getLiveScheduleRange();

            if (networkComponent != null) {
                networkComponent.onPreNetwork();
            }
            // The range holds the start at index 0 and the end at index 1. The returned handle is
            // stored in the inherited future field.
            future = precious.getLiveChannelSchedules(destination, channelCode, timeRange[0], timeRange[1], callback);
        }
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * Replaces the cache with the given items, casting each to LiveScheduleContentRowItem; nothing
     * is fetched and the listener is not called.
     */
    public void setItems(List<ContentRowItem> items) {
        callback.items.clear();
        for (ContentRowItem item : items) {
            callback.items.add((LiveScheduleContentRowItem) item);
        }
    }

    public void setRefreshInterval(RefreshInterval refreshInterval) {
        // Null falls back to the default, so refreshInterval is never null.
        if (refreshInterval == null) {
            this.refreshInterval = RefreshInterval.REFRESH_UP_ON_REMOVAL;
        } else {
            this.refreshInterval = refreshInterval;
        }

    }

    /**
     * Pops the head of the cache. Under REFRESH_WHEN_FOUR_ITEMS_AVAILABLE a fetch starts once four
     * or fewer remain after the pop: with 6 cached, the first call leaves 5 and does nothing, the
     * second leaves 4 and calls start. Under the default policy, removal never fetches. Either
     * policy returns null and fetches when called on an empty cache, since a size of zero is
     * always four or less.
     */
    public LiveScheduleContentRowItem getAndRemoveCurrentItem() {
        if (!callback.items.isEmpty()) {
            LiveScheduleContentRowItem item = callback.items.remove(0);
            if (refreshInterval == RefreshInterval.REFRESH_WHEN_FOUR_ITEMS_AVAILABLE && callback.items.size() <= 4) {
                start();
            }
            return item;
        } else if (refreshInterval == RefreshInterval.REFRESH_WHEN_FOUR_ITEMS_AVAILABLE) {
            if (callback.items.size() <= 4) {    // If there are four or less items available retrieve more.
                start();
            }
        } else {
            start();
        }
        return null;
    }

    /**
     * Peeks without removing; null when the cache is empty.
     */
    public LiveScheduleContentRowItem getNextUpcomingItem() {
        if (!callback.items.isEmpty()) {
            return callback.items.get(0);
        }
        return null;
    }

    private class LiveChannelSchedulesCallbackImpl implements LiveChannelScheduleCallback {

        private List<LiveScheduleContentRowItem> items = new ArrayList<>();

        @Override
        public void onRequestSuccess(List<LiveScheduleContentRowItem> response) {
            // A null or empty response goes through onRequestError with code 8075, which calls
            // onPostNetwork itself; the early return keeps onPostNetwork from running twice.
            if (response == null || response.isEmpty()) {
                onRequestError(8075, "No Live Schedules", null);
                return;
            } else {
                // items is a separate ArrayList, so later changes the listener makes to response,
                // such as the presenter's remove(0), leave the cache as it is.
                items.clear();
                items.addAll(response);

                onDataFetchedListener.onDataFetched(response);
            }
            if (networkComponent != null) {
                networkComponent.onPostNetwork();
            }
        }

        @Override
        public void onRequestError(int errorCode, String errorMessage, Throwable throwable) {
            onDataFetchedListener.onDataFetchFail(errorCode, errorMessage, throwable);
            if (networkComponent != null) {
                networkComponent.onPostNetwork();
            }
        }
    }

    public enum RefreshInterval {REFRESH_UP_ON_REMOVAL, REFRESH_WHEN_FOUR_ITEMS_AVAILABLE}
}
