/*
 * Base for continue-watching row items that pair a content model with a media model, plus progress
 * and playback position. Content is preferred as the base model, and media is used when content is
 * null. getPreloadData also falls back to the media, and the primary text prefers the media title
 * over the content title.
 */
package bond.precious.model.content;

import zenvazo.util.AspectRatio;

import bond.raace.ImageUtil;
import bond.raace.model.MobileAxisContent;
import bond.raace.model.MobileAxisMedia;

abstract class AbstractContinueRowItem extends AbstractContentRowItem {

    private final MobileAxisContent content;
    private final MobileAxisMedia media;
    private final int progress;
    private final int playbackPosition;

    protected AbstractContinueRowItem(MobileAxisContent content, MobileAxisMedia media, int progress, int playbackPosition) {
        // The base constructor rejects null, so at least one of content and media must be
        // non-null.
        super(content != null ? content : media);
        this.content = content;
        this.media = media;
        this.progress = progress;
        this.playbackPosition = playbackPosition;
    }

    @Override
    public <T> T getPreloadData(Class<T> type) {
        T preloadData = super.getPreloadData(type);
        if (preloadData == null) {
            // Reached when the base model is not an instance of type; any type that
            // MobileAxisMedia can be assigned to, such as MobileAxisMedia itself, returns the
            // media field, which may be null.
            if(type.isAssignableFrom(MobileAxisMedia.class)) {
                preloadData = (T) media;
            }
        }
        return preloadData;
    }

    @Override
    public String getPrimaryImageUrl(AspectRatio aspectRatio) {
        // Needs a non-null content, since the images come from it alone.
        return ImageUtil.getImageUrl(content.images, aspectRatio);
    }

    @Override
    public String getSecondaryImageUrl(AspectRatio aspectRatio) {
        // always a 16:9 image, whatever ratio is asked for
        return ImageUtil.getImageUrl(media.images, AspectRatio.AR_16_9);
    }

    @Override
    public String getPrimaryText() {
        String primaryText = null;
        if (media != null) {
            primaryText = media.title;
        } else if (content != null) {
            primaryText = content.title;
        }
        return primaryText;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public int getPlaybackPosition() {
        return playbackPosition;
    }
    public MobileAxisContent getMobileAxisContent() {
        return content;
    }
    public MobileAxisMedia getMedia() {
        return media;
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public String getStudioImageUrl() {
        return null;
    }
}
