/*
 * Wraps a MobileAxisMedia for watch list rows, using its title as primary text. Both image slots
 * get the same URL, looked up from the media's image set for the requested aspect ratio. Type,
 * secondary text, footer and studio image are null, and the progress values are zero.
 */
package bond.precious.model.content;

import zenvazo.util.AspectRatio;

import bond.raace.ImageUtil;
import bond.raace.model.MobileAxisMedia;

public class WatchListRowItem extends AbstractContentRowItem {

    private final MobileAxisMedia media;

    public WatchListRowItem(MobileAxisMedia media) {
        super(media);
        this.media = media;
    }

    /**
     * No type is derived here, unlike MobileAxisMediaRowItem, which reads the same record's media
     * type to choose between SHOW and MOVIE.
     */
    @Override
    public Type getType() {
        return null;
    }

    @Override
    public String getPrimaryImageUrl(AspectRatio arg) {
        return ImageUtil.getImageUrl(media.images, arg);
    }

    @Override
    public String getSecondaryImageUrl(AspectRatio arg) {
        return ImageUtil.getImageUrl(media.images, arg);
    }

    @Override
    public String getStudioImageUrl() {
        return null;
    }

    @Override
    public String getPrimaryText() {
        return media.title;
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
