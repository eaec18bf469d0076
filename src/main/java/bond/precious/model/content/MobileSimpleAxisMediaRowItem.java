/*
 * Wraps a MobileSimpleAxisMedia record for content rows, with its title and description as the two
 * text lines and its images chosen by aspect ratio. The type is derived from the media type
 * string. The studio image is the first logo of the originating network.
 */
package bond.precious.model.content;

import zenvazo.util.AspectRatio;

import bond.raace.ImageUtil;
import bond.raace.model.MobileSimpleAxisMedia;

public class MobileSimpleAxisMediaRowItem extends AbstractContentRowItem {

    private final MobileSimpleAxisMedia mobileSimpleAxisMedia;

    public MobileSimpleAxisMediaRowItem(MobileSimpleAxisMedia mobileSimpleAxisMedia) {
        super(mobileSimpleAxisMedia);
        this.mobileSimpleAxisMedia = mobileSimpleAxisMedia;
    }

    @Override
    public String getPrimaryImageUrl(AspectRatio aspectRatio) {
        return ImageUtil.getImageUrl(mobileSimpleAxisMedia.images, aspectRatio);
    }

    @Override
    public Type getType() {
        // Only a media type equal to "series", ignoring case, is a show; anything else is a movie.
        // Because the constant is the receiver, a null mediaType also gives MOVIE. For example,
        // "SERIES" gives SHOW and "episode" gives MOVIE.
        return "series".equalsIgnoreCase(mobileSimpleAxisMedia.mediaType) ? Type.SHOW : Type.MOVIE;
    }

    @Override
    public String getSecondaryImageUrl(AspectRatio aspectRatio) {
        return ImageUtil.getImageUrl(mobileSimpleAxisMedia.images, aspectRatio);
    }

    @Override
    public String getStudioImageUrl() {
        MobileSimpleAxisMedia.OriginatingNetworkImage originatingNetworkImages = mobileSimpleAxisMedia.originatingNetworkImages;
        // Each level is checked before it is read, so a missing network image, a missing logo
        // array or an empty array all yield null. Otherwise the first logo is returned.
        if (originatingNetworkImages != null && originatingNetworkImages.logo != null && originatingNetworkImages.logo.length > 0) {
            return originatingNetworkImages.logo[0];
        }
        return null;
    }

    @Override
    public String getPrimaryText() {
        return mobileSimpleAxisMedia.title;
    }

    @Override
    public String getSecondaryText() {
        return mobileSimpleAxisMedia.description;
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
