/*
 * Exposes a MobileLink record as a row item, with its own getters for the link label, long label,
 * URL and internal app target. The link's image is carried in the studio image slot. The generic
 * type, text and primary or secondary image accessors return null, and the progress values return
 * zero, so callers must use the link-specific getters.
 */
package bond.precious.model.content;

import zenvazo.util.AspectRatio;

import bond.raace.model.InternalContentApps;
import bond.raace.model.MobileLink;

public class MobileLinkRowItem extends AbstractContentRowItem {

    private final MobileLink mobileLink;

    public MobileLinkRowItem(MobileLink mobileLink) {
        super(mobileLink);
        this.mobileLink = mobileLink;
    }

    /**
     * The link image is served through the studio slot rather than the primary image, which
     * returns null for this item.
     */
    @Override
    public String getStudioImageUrl() {
        return mobileLink.imageLink;
    }

    public String getLinkLabel() {
        return mobileLink.linkLabel;
    }

    public String getLongLinkLabel() {
        return mobileLink.longLinkLabel;
    }

    public String getUrl() {
        return mobileLink.url;
    }

    public InternalContentApps getInternalContentApps() {
        return mobileLink.internalContentApps;
    }

    /**
     * No type is assigned to a link, so callers that branch on getType must allow for null here.
     */
    @Override
    public Type getType() {
        return null;
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public int getPlaybackPosition() {
        return 0;
    }

    @Override
    public String getPrimaryImageUrl(AspectRatio aspectRatio) {
        return null;
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public int getProgress() {
        return 0;
    }

    @Override
    public String getSecondaryImageUrl(AspectRatio aspectRatio) {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return null;
    }
}
