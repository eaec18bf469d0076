/*
 * Holds the fields of one playable media item for the row views, filled from one of two content
 * models or restored from a Parcel. The MobileAxisContent path fills the most fields, the
 * InternalContentApps path fewer, and the no-argument constructor keeps every default. Parcel
 * reading and writing cover only some of the fields, in one fixed order that both sides share,
 * after the alias and namespace handled by AbstractViewModel. The getters and setters do no
 * checks.
 */
package awl.application.row;

import android.os.Parcel;

import zenvazo.util.AspectRatio;

import bond.raace.ImageUtil;
import bond.raace.model.AdUnit;
import bond.raace.model.InternalContentApps;
import bond.raace.model.MobileAxisContent;
import bond.raace.model.MobileSimpleAxisSeason;

public abstract class AbstractMediaContentViewModel extends AbstractViewModel {
    /**
     * Defaults to an empty array rather than null; the MobileAxisContent constructor overwrites it
     * with whatever the content carries.
     */
    protected String[] resourceCodes = {};
    protected int axisId;
    /**
     * Defaults to a one-entry array; only a Parcel or setSubscriptionCodes replaces it, since
     * neither content constructor sets it.
     */
    protected String[] subscriptionCodes = {"CRAVETV"};
    protected String title;
    protected String imageUrl;
    protected String agvot;
    protected String type;
    protected int playbackPosition;
    protected int offset;
    /**
     * Starts true on every construction path, Parcel restore included, because it is never
     * parcelled.
     */
    protected boolean isAuthRequired = true;
    protected AdUnit adUnit;
    protected String playerDestCode;
    protected MobileAxisContent.AvailablePlaybackOption[] availablePlaybackOptions;
    protected String originalPlaybackLanguage;
    /**
     * Private, unlike the other fields, and set only through setHorizontalPosition; it is not
     * parcelled, so it is 0 again after a Parcel round trip.
     */
    private int horizontalPosition;
    protected InternalContentApps internalContent;
    protected MobileSimpleAxisSeason[] seasons;
    protected int axisMediaAxisId;
    protected String contentType;

    protected AbstractMediaContentViewModel() {
        //no-op
    }

    /**
     * Built from InternalContentApps, so imageUrl, agvot, adUnit, resourceCodes, axisMediaAxisId and
     * contentType keep their defaults.
     */
    protected AbstractMediaContentViewModel(InternalContentApps mobileLinkButtonContent) {
        this.alias = mobileLinkButtonContent.getAlias().alias;
        this.axisId = mobileLinkButtonContent.getAxisId();
        this.type = mobileLinkButtonContent.getType();
        this.title = mobileLinkButtonContent.getTitle();
        this.availablePlaybackOptions = mobileLinkButtonContent.getUserAvailablePlaybackOptions();
        this.originalPlaybackLanguage = mobileLinkButtonContent.getOriginalSpokenLanguage();
        this.internalContent = mobileLinkButtonContent;
        // Seasons and internalContent are filled only on this path; the MobileAxisContent
        // constructors leave them null.
        this.seasons = mobileLinkButtonContent.getSeasons();
    }

    protected AbstractMediaContentViewModel(MobileAxisContent mobileAxisContent) {
        // A null aspect ratio means no image URL is chosen, so imageUrl stays null.
        this(mobileAxisContent, null);
    }

    protected AbstractMediaContentViewModel(MobileAxisContent mobileAxisContent, AspectRatio aspectRatio) {
        this.alias = mobileAxisContent.alias.alias;
        this.axisId = mobileAxisContent.axisId;
        this.title = mobileAxisContent.title;
        if (aspectRatio != null) {
            this.imageUrl = ImageUtil.getImageUrl(mobileAxisContent.images, aspectRatio);
        }
        this.agvot = mobileAxisContent.agvotCode;
        this.type = mobileAxisContent.type;
        this.availablePlaybackOptions = mobileAxisContent.userAvailablePlaybackOptions;
        this.adUnit = mobileAxisContent.adUnit;
        // The original spoken language is kept only when there is more than one playback language:
        // with two languages it is copied, with one language or a null array it stays null.
        if (mobileAxisContent.availablePlaybackLanguages != null && mobileAxisContent.availablePlaybackLanguages.length > 1) {
            this.originalPlaybackLanguage = mobileAxisContent.originalSpokenLanguage;
        }
        this.resourceCodes = mobileAxisContent.resourceCodes;
        this.axisMediaAxisId = mobileAxisContent.axisMediaAxisID;
        this.contentType = mobileAxisContent.contentType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after super reads alias and
     * namespace; resourceCodes, isAuthRequired, originalPlaybackLanguage, horizontalPosition,
     * internalContent, seasons, axisMediaAxisId and contentType are not read and keep their
     * initial values.
     */
    public AbstractMediaContentViewModel(Parcel in) {
        super(in);
        axisId = in.readInt();
        subscriptionCodes = in.createStringArray();
        title = in.readString();
        imageUrl = in.readString();
        agvot = in.readString();
        type = in.readString();
        playbackPosition = in.readInt();
        offset = in.readInt();
        playerDestCode = in.readString();
        // createTypedArray needs the element CREATOR to rebuild each playback option; it pairs
        // with writeTypedArray in writeToParcel.
        availablePlaybackOptions = in.createTypedArray(MobileAxisContent.AvailablePlaybackOption.CREATOR);
        // The AdUnit class loader is passed so the parcelable's class can be resolved when
        // reading.
        adUnit = in.readParcelable(AdUnit.class.getClassLoader());
    }

    public int getAxisId() {
        return axisId;
    }

    public void setAxisId(int axisId) {
        this.axisId = axisId;
    }

    public String[] getSubscriptionCodes() {
        return subscriptionCodes;
    }

    public void setSubscriptionCodes(String[] subscriptionCodes) {
        this.subscriptionCodes = subscriptionCodes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAgvot() {
        return agvot;
    }

    public void setAgvot(String agvot) {
        this.agvot = agvot;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPlaybackPosition() {
        return playbackPosition;
    }

    public void setPlaybackPosition(int playbackPosition) {
        this.playbackPosition = playbackPosition;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean isAuthRequired() {
        return isAuthRequired;
    }

    public AdUnit getAdUnit() {
        return adUnit;
    }

    public String[] getResourceCodes() {
        return resourceCodes;
    }

    public void setAuthRequired(boolean authRequired) {
        isAuthRequired = authRequired;
    }

    public MobileAxisContent.AvailablePlaybackOption[] getAvailablePlaybackOptions() {
        return availablePlaybackOptions;
    }

    public void setAvailablePlaybackOptions(MobileAxisContent.AvailablePlaybackOption[] availablePlaybackOptions) {
        this.availablePlaybackOptions = availablePlaybackOptions;
    }

    public String getPlayerDestCode() {
        return playerDestCode;
    }

    public int getAxisMediaAxisId() {
        return axisMediaAxisId;
    }

    public InternalContentApps getInternalContent() { return internalContent; }

    public void setPlayerDestCode(String playerDestCode) {
        this.playerDestCode = playerDestCode;
    }

    public String getOriginalPlaybackLanguage() {
        return originalPlaybackLanguage;
    }

    public int getHorizontalPosition() {
        return horizontalPosition;
    }

    public void setHorizontalPosition(int horizontalPosition) {
        this.horizontalPosition = horizontalPosition;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor, or every
     * later read lands on the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(axisId);
        dest.writeStringArray(subscriptionCodes);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(agvot);
        dest.writeString(type);
        dest.writeInt(playbackPosition);
        dest.writeInt(offset);
        dest.writeString(playerDestCode);
        dest.writeTypedArray(availablePlaybackOptions, flags);
        dest.writeParcelable(adUnit, flags);
    }
}
