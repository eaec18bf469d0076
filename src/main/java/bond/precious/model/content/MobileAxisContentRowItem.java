/*
 * Row item typed MOVIE that wraps a MobileAxisContent and takes both its primary and secondary
 * images from the same image list at the requested ratio. Progress, playback position and summary
 * are not part of the content model. They start at 0, 0 and null and are set afterwards through
 * setters, so the item can change after construction.
 */
package bond.precious.model.content;

import zenvazo.util.AspectRatio;

import bond.raace.ImageUtil;
import bond.raace.model.MobileAxisContent;

import java.util.Locale;

public class MobileAxisContentRowItem extends AbstractContentRowItem {
    private final MobileAxisContent mobileAxisContent;
    private int progress;
    private int playbackPosition;
    private String summary;

    public MobileAxisContentRowItem(MobileAxisContent mobileAxisContent) {
        super(mobileAxisContent);
        this.mobileAxisContent = mobileAxisContent;
    }

    @Override
    public Type getType() {
        return ContentRowItem.Type.MOVIE;
    }

    @Override
    public String getPrimaryImageUrl(AspectRatio aspectRatio) {
       return ImageUtil.getImageUrl(mobileAxisContent.images, aspectRatio);
    }

    @Override
    public String getSecondaryImageUrl(AspectRatio aspectRatio) {
        // Calls ImageUtil with the same arguments as the primary image.
        return ImageUtil.getImageUrl(mobileAxisContent.images, aspectRatio);
    }

    @Override
    public String getPrimaryText() {
        return mobileAxisContent.title;
    }

    @Override
    public String getSecondaryText() {
        String primaryText;
        // The constant comes first so that a null contentType is not dereferenced, and matching
        // ignores case. Season 3, episode 7 and title "Pilot" give "S3 E7 - Pilot", while a zero
        // season or episode gives the bare title.
        if ("episode".equalsIgnoreCase(mobileAxisContent.contentType) && mobileAxisContent.seasonNumber != 0 && mobileAxisContent.episodeNumber != 0) {
            primaryText = String.format(Locale.CANADA, "S%d E%d - %s"
                    , mobileAxisContent.seasonNumber
                    , mobileAxisContent.episodeNumber
                    , mobileAxisContent.title
            );
        } else {
            primaryText = mobileAxisContent.title;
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
    /**
     * Set by whoever builds the item; never derived from the content.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }
    public void setPlaybackPosition(int playbackPosition) {
        this.playbackPosition = playbackPosition;
    }
    public Integer getAxisId() {
        return mobileAxisContent.axisId;
    }
    public String getSummary() {
        return summary;
    }
    public void setSummary(String summary) {
        this.summary = summary;
    }
    public String getDescription() {
        return mobileAxisContent.description;
    }
    public int getSeason() {
        return mobileAxisContent.seasonNumber;
    }
    public int getEpisode() {
        return mobileAxisContent.episodeNumber;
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
