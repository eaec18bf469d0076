/*
 * Holds one on-air row entry: the current schedule item, the upcoming one, the channel logo and
 * tag, the ad unit, and the access data (resource code, subscription package and auth flag). The
 * full constructor builds a loaded entry. The index-only constructor builds a placeholder with
 * isPreload set, and LiveOnAirItemLayout.ViewModel checks that flag before reading the items. The
 * current and upcoming items can be replaced later through their setters.
 */
package awl.application.row.live.onair;

import awl.application.row.live.upcoming.LiveUpcomingContentModel;

import bond.precious.model.live.LiveScheduleContentRowItem;
import bond.raace.model.AdUnit;

public class LiveOnAirItemData {
    private boolean authRequired;
    /**
     * These defaults survive only in the index-only constructor; the full constructor overwrites
     * every one of them.
     */
    private int axisId = 0;
    private AdUnit adUnit = null;
    private String channelLogoUrl = null;
    private String channelTagName = "";
    private LiveScheduleContentRowItem item = null;
    private LiveScheduleContentRowItem upcomingItem = null;
    private LiveUpcomingContentModel model = null;
    private int itemIndex;
    private String resourceCode;
    private String subscriptionPackage;
    /**
     * Public and mutable. It is true only after the index-only constructor, and it makes ViewModel
     * skip reading item, which is null for such placeholders.
     */
    public boolean isPreload = false;

    /**
     * Stores every argument exactly as given, with no null checks, so a null item here reaches
     * ViewModel and fails there unless isPreload is set.
     */
    public LiveOnAirItemData(int itemIndex, AdUnit adUnit, int axisId, String channelLogoUrl, String channelTagName,
                             LiveScheduleContentRowItem item, LiveScheduleContentRowItem upcomingItem, LiveUpcomingContentModel model, String resourceCode, String subscriptionPackage, boolean authRequired) {
        this.axisId = axisId;
        this.adUnit = adUnit;
        this.channelLogoUrl = channelLogoUrl;
        this.channelTagName = channelTagName;
        this.item = item;
        this.upcomingItem = upcomingItem;
        this.model = model;
        this.itemIndex = itemIndex;
        this.resourceCode = resourceCode;
        this.subscriptionPackage = subscriptionPackage;
        this.authRequired = authRequired;
    }

    /**
     * Placeholder entry. item, upcomingItem, model, adUnit and channelLogoUrl stay null,
     * channelTagName stays empty and axisId stays 0.
     */
    public LiveOnAirItemData(int index) {
        this.itemIndex = index;
        resourceCode = null;
        subscriptionPackage = null;
        authRequired = false;
        isPreload = true;
    }

    public int getIndex(){
        return itemIndex;
    }

    public int getAxisId() {
        return axisId;
    }

    public String getChannelLogoUrl() {
        return channelLogoUrl;
    }

    public String getChannelTagName() {
        return channelTagName;
    }

    public LiveScheduleContentRowItem getItem() {
        return item;
    }

    public void setItem(LiveScheduleContentRowItem item) {
        this.item = item;
    }

    public void setUpcomingItem(LiveScheduleContentRowItem item) {
        this.upcomingItem = item;
    }

    public LiveScheduleContentRowItem getUpcomingItem() {
        return upcomingItem;
    }

    /**
     * Returns the content model passed to the full constructor, or null for placeholders.
     */
    public LiveUpcomingContentModel getUpcomingModel() {
        return model;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public String getSubscriptionPackage() {
        return subscriptionPackage;
    }

    public AdUnit getAdUnit() {
        return adUnit;
    }

    public boolean getAuthRequired() {
        return authRequired;
    }
}
