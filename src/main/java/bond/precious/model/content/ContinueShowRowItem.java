/*
 * Continue-watching item for shows, typed VIDEO, that labels episodes with their season and
 * episode numbers and exposes the season, episode and title of its content.
 */
package bond.precious.model.content;

import bond.raace.model.MobileAxisContent;
import bond.raace.model.MobileAxisMedia;

import java.util.Locale;

public class ContinueShowRowItem extends AbstractContinueRowItem {

    public ContinueShowRowItem(MobileAxisContent content, MobileAxisMedia media, int progress, int playbackPosition) {
        super(content, media, progress, playbackPosition);
    }

    @Override
    public ContentRowItem.Type getType() {
        return ContentRowItem.Type.VIDEO;
    }

    @Override
    public String getSecondaryText() {
        MobileAxisContent mobileAxisContent = getMobileAxisContent();
        String secondaryText;
        // All three conditions must hold, so season 2, episode 5 and type "episode" give "S2 E5 -
        // Title". The type check is case-sensitive, and a zero season or episode falls back to the
        // bare title. Locale.CANADA fixes the number formatting whatever the device locale.
        if (getSeasonNumber() != 0 && getEpisodeNumber() != 0 && mobileAxisContent.contentType.equals("episode")) {
            secondaryText = String.format(Locale.CANADA, "S%d E%d - %s"
                    , mobileAxisContent.seasonNumber
                    , mobileAxisContent.episodeNumber
                    , mobileAxisContent.title
            );
        } else {
            secondaryText = mobileAxisContent.title;
        }
        return secondaryText;
    }

    public int getSeasonNumber() {
        return getMobileAxisContent().seasonNumber;
    }
    public int getEpisodeNumber() {
        return getMobileAxisContent().episodeNumber;
    }
    public String getTitle() {
        return getMobileAxisContent().title;
    }
}
