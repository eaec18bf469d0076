/*
 * Adapts a MobileAxisMedia record to the row item accessors, reading the title, images and media
 * type directly from the wrapped object. The record has no footer, studio image, progress or
 * playback position to offer, so those accessors return null or zero.
 */
package bond.precious.model.content;

import zenvazo.util.AspectRatio;

import bond.raace.ImageUtil;
import bond.raace.model.MobileAxisMedia;

/**
 * Wrapper class around a MobileAxisMedia object, to provide commonly needed elements.
 */
class MobileAxisMediaRowItem extends AbstractContentRowItem {

    private final MobileAxisMedia mobileAxisMedia;

    MobileAxisMediaRowItem(MobileAxisMedia mobileAxisMedia) {
        super(mobileAxisMedia);
        this.mobileAxisMedia = mobileAxisMedia;
    }

    @Override
    public Type getType() {
        // Any media type other than "special" or "movie" counts as a show, and the comparison
        // ignores case. For example, "Series" gives SHOW and "MOVIE" gives MOVIE.
        return !mobileAxisMedia.mediaType.equalsIgnoreCase("special") && !mobileAxisMedia.mediaType.equalsIgnoreCase("movie") ? Type.SHOW : Type.MOVIE;
    }

    @Override
    public String getPrimaryImageUrl(AspectRatio aspectRatio) {
        return ImageUtil.getImageUrl(mobileAxisMedia.images, aspectRatio);
    }

    /**
     * This uses the same image set and the same aspect-ratio lookup as the primary image, so both
     * URLs are equal for a given ratio.
     */
    @Override
    public String getSecondaryImageUrl(AspectRatio aspectRatio) {
        return ImageUtil.getImageUrl(mobileAxisMedia.images, aspectRatio);
    }

    @Override
    public String getPrimaryText() {
        return mobileAxisMedia.title;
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

    @Override
    public String getStudioImageUrl() {
        return null;
    }
}
