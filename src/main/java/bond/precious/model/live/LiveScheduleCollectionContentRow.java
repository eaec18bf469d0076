/*
 * Describes one live channel row built from a MobileVideoStream. The logo, package code, resource
 * code, package name, ad unit and auth flag are copied once at construction, while items is a
 * public list that callers fill with the row's ContentRowItems. Of the two constructors, one takes
 * the id, stream name and tag name from the stream, and the other supplies those three values
 * separately.
 */
package bond.precious.model.live;

import bond.precious.model.content.ContentRowItem;
import bond.raace.model.AdUnit;
import bond.raace.model.MobileVideoStream;

import java.util.ArrayList;
import java.util.List;

public class LiveScheduleCollectionContentRow {

    private final int axisId;
    private final String tagName;
    private final String streamName;
    private final String channelLogoUrl;
    private final String channelLogoAltText;
    /**
     * Holds the stream's packageCode, which getDestination returns.
     */
    private final String destination;
    private final String resourceCode;
    private final AdUnit adUnit;
    private final boolean authRequired;
    private final String packageName;

    /**
     * Starts empty and has no getter; the reference is final, but callers add to and read the list
     * directly.
     */
    public final List<ContentRowItem> items = new ArrayList<>();

    /**
     * Values are copied once, so later changes to the stream are not reflected in this row.
     */
    public LiveScheduleCollectionContentRow(MobileVideoStream mobileVideoStream) {
        this.axisId = mobileVideoStream.axisId;
        this.tagName = mobileVideoStream.tagName;
        this.streamName = mobileVideoStream.streamName;
        this.channelLogoUrl = mobileVideoStream.logoRef;
        this.channelLogoAltText = mobileVideoStream.logoAltText;
        this.destination = mobileVideoStream.packageCode;
        this.resourceCode = mobileVideoStream.resourceCode;
        this.packageName = mobileVideoStream.packageName;
        this.adUnit = mobileVideoStream.adUnit;
        this.authRequired = mobileVideoStream.authRequired;
    }

    /**
     * Takes the logo, package, resource, ad and auth values from the stream, but the id, stream
     * name and tag name come from the arguments and the stream's own values for them are ignored.
     */
    public LiveScheduleCollectionContentRow(MobileVideoStream mobileVideoStream, int axisId, String streamName, String tagName) {
        this.channelLogoUrl = mobileVideoStream.logoRef;
        this.channelLogoAltText = mobileVideoStream.logoAltText;
        this.destination = mobileVideoStream.packageCode;
        this.resourceCode = mobileVideoStream.resourceCode;
        this.packageName = mobileVideoStream.packageName;
        this.axisId = axisId;
        this.streamName = streamName;
        this.tagName = tagName;
        this.adUnit = mobileVideoStream.adUnit;
        this.authRequired = mobileVideoStream.authRequired;
    }

    public int getAxisId() {
        return axisId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getStreamName() {
        return streamName;
    }

    public String getChannelLogoUrl() {
        return channelLogoUrl;
    }

    public String getChannelLogoAltText() {
        return channelLogoAltText;
    }

    public String getDestination() {
        return destination;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public AdUnit getAdUnit() {
        return adUnit;
    }

    public boolean getAuthRequired() {
        return authRequired;
    }

    public String getPackageName() {
        return packageName;
    }
}
