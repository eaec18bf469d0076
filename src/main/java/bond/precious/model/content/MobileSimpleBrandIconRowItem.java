/*
 * Shows a MobileLink as a brand icon, with the link's image as the primary image and its title as
 * the primary text. MobileLinkRowItem reads the same record but puts the image in the studio slot,
 * whereas here the studio slot is empty. All other accessors return null or zero.
 */
package bond.precious.model.content;

import zenvazo.util.AspectRatio;

import bond.raace.model.MobileLink;

public class MobileSimpleBrandIconRowItem extends AbstractContentRowItem {

    private final MobileLink mobileLink;

    public MobileSimpleBrandIconRowItem(MobileLink mobileLink) {
        super(mobileLink);
        this.mobileLink = mobileLink;
    }

    @Override
    public Type getType() {
        return null;
    }

    /**
     * The aspect ratio argument is ignored, and the same single image link is returned for any
     * ratio.
     */
    @Override
    public String getPrimaryImageUrl(AspectRatio arg) {
        return mobileLink.imageLink;
    }

    @Override
    public String getSecondaryImageUrl(AspectRatio arg) {
        return null;
    }

    @Override
    public String getStudioImageUrl() {
        return null;
    }

    @Override
    public String getPrimaryText() {
        return mobileLink.title;
    }

    @Override
    public String getSecondaryText() {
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
    public int getProgress() {
        return 0;
    }
}
