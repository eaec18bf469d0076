/*
 * Read-only view over one MobileAxisContent that exposes its id, season and episode numbers,
 * title, rating code and duration in both text and seconds form. Every getter reads the wrapped
 * object's field on each call, so later changes to that object show through.
 */
package bond.precious.model.details;

import bond.raace.model.MobileAxisContent;

public class SimpleContentDetails {
    private final MobileAxisContent mobileAxisContent;

    /**
     * No null check is made here, so a null content only fails later, when a getter is called.
     */
    public SimpleContentDetails(MobileAxisContent mobileAxisContent) {
        this.mobileAxisContent = mobileAxisContent;
    }

    public int getAxisId() {
        return mobileAxisContent.axisId;
    }

    public int getSeason() {
        return mobileAxisContent.seasonNumber;
    }

    public int getEpisode() {
        return mobileAxisContent.episodeNumber;
    }

    public String getEpisodeTitle() {
        return mobileAxisContent.title;
    }

    public String getAgvot() {
        return mobileAxisContent.agvotCode;
    }

    public String getDuration() {
        return mobileAxisContent.duration;
    }

    public int getDurationSecs() {
        return mobileAxisContent.durationSecs;
    }
}
