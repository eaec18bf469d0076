/*
 * Wraps a MobileSimpleAxisMedia for recommendation rows, filling in only the primary image. That
 * image is looked up from the media's image set for the requested aspect ratio. Type, all text
 * fields, and the secondary and studio images return null, and the progress values return zero,
 * even though the record carries a title and description.
 */
package bond.precious.model.content;

import zenvazo.util.AspectRatio;

import bond.raace.ImageUtil;
import bond.raace.model.MobileSimpleAxisMedia;

public class RecommendedRowItem extends AbstractContentRowItem {

    private final MobileSimpleAxisMedia media;

    public RecommendedRowItem(MobileSimpleAxisMedia media) {
        super(media);
        this.media = media;
    }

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
        return null;
    }

    @Override
    public String getStudioImageUrl() {
        return null;
    }

    @Override
    public String getPrimaryText() {
        return null;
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
