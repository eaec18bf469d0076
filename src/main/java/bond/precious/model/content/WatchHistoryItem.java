/*
 * Combines a viewing bookmark, its media record and the season list into the values a
 * watch-history entry needs. Ids, season, progress and timestamps come from the bookmark, while
 * the show title, alias and image come from the media. getTitle draws on both to label what was
 * watched.
 */
package bond.precious.model.content;

import bond.precious.model.bookmark.SimpleBookmark;
import bond.raace.model.Alias;
import bond.raace.model.Images;
import bond.raace.model.MobileAxisMedia;
import bond.raace.model.MobileSimpleAxisSeason;

import java.util.Date;
import java.util.Locale;

public class WatchHistoryItem {

    private final SimpleBookmark bookmark;
    private final MobileAxisMedia media;
    private final MobileSimpleAxisSeason[] axisSeasons;

    public WatchHistoryItem(SimpleBookmark bookmark,
                            MobileAxisMedia media,
                            MobileSimpleAxisSeason[] axisSeasons) {
        this.bookmark = bookmark;
        this.media = media;
        this.axisSeasons = axisSeasons;
    }

    public String getShowTitle() {
        return media.title;
    }

    public String getTitle() {
        // An episode number below 1 means there is no episode. Promos and media of type "special"
        // fall back to the bookmark's own title, and anything else has no title.
        if (bookmark.getEpisode() < 1) {
            if (bookmark.isPromo()) {
                return bookmark.getTitle();
            }

            if (media.mediaType.equalsIgnoreCase("special")) {
                return bookmark.getTitle();
            }

            return null;
        }
        // When an episode is set but the season is below 1, the bookmark title is shown without a
        // prefix.
        if (bookmark.getSeason() < 1) {
            return bookmark.getTitle();
        }

        // Otherwise the title gets a season and episode prefix, so season 2, episode 5 and the
        // title "Pilot" give "S2 E5 - Pilot". The fixed locale keeps the number formatting the
        // same on every device.
        return String.format(Locale.CANADA, "S%d E%d - %s", bookmark.getSeason(), bookmark.getEpisode(), bookmark.getTitle());
    }

    public Date getDateWatched() {
        // A zero timestamp means no watch time was recorded, so null is returned instead of the
        // epoch date. getTimeWatched applies the same rule and returns an equal Date.
        if (bookmark.getTimestamp() == 0) return null;

        return new Date(bookmark.getTimestamp());
    }

    public Date getTimeWatched() {
        if (bookmark.getTimestamp() == 0) return null;

        return new Date(bookmark.getTimestamp());
    }

    public int getContentId() {
        return bookmark.getContentId();
    }

    public int getMediaId() {
        return bookmark.getMediaId();
    }

    public int getSeason() {
        return bookmark.getSeason();
    }

    public Alias getAlias() {
        return media.alias;
    }

    public String getImageUrl() {
        Images images = media.images;
        // Only the 11:5 image array is consulted, and its first entry is taken. A null image set
        // or a null or empty array gives null.
        if (images != null && images.ar_11_5 != null && images.ar_11_5.length != 0) {
            return images.ar_11_5[0];
        }

        return null;
    }

    public int getProgress() {
        return bookmark.getProgression();
    }

    public MobileSimpleAxisSeason[] getAxisSeasons() {
        return axisSeasons;
    }
}
