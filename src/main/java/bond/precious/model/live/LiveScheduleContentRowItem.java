/*
 * Adapts one CapiChannelAffiliateSchedule entry into a video ContentRowItem for a live schedule
 * row. The primary and secondary text and the primary image come from the schedule, while the
 * studio image, secondary image, footer, content type, progress and playback position getters
 * return null or 0. Further getters expose the start and end times, a joined rating string, and
 * premiere and closed-caption flags read from the schedule's qualifiers.
 */
package bond.precious.model.live;

import android.text.TextUtils;

import zenvazo.capi.affiliates.CapiChannelAffiliateSchedule;
import zenvazo.util.AspectRatio;

import bond.precious.model.content.AbstractCapiContentRowItem;
import bond.precious.model.content.ContentRowItem;

import java.util.Locale;

public class LiveScheduleContentRowItem extends AbstractCapiContentRowItem {

    private final CapiChannelAffiliateSchedule capiLiveChannelAffiliateSchedule;

    public LiveScheduleContentRowItem(CapiChannelAffiliateSchedule capiLiveChannelAffiliateSchedule) {
        // The same schedule is also handed to the superclass constructor, and a reference is kept
        // here for the fields read below.
        super(capiLiveChannelAffiliateSchedule);
        this.capiLiveChannelAffiliateSchedule = capiLiveChannelAffiliateSchedule;
    }

    @Override
    public ContentRowItem.Type getType() {
        return ContentRowItem.Type.VIDEO;
    }

    @Override
    public String getStudioImageUrl() {
        return null;
    }

    /**
     * The aspect ratio argument is ignored. The URL of the first image is used only when the array
     * is non-empty and its first entry is non-null; otherwise the result is null.
     */
    @Override
    public String getPrimaryImageUrl(AspectRatio aspectRatio) {
        return capiLiveChannelAffiliateSchedule.images != null && capiLiveChannelAffiliateSchedule.images.length > 0 && capiLiveChannelAffiliateSchedule.images[0] != null ? capiLiveChannelAffiliateSchedule.images[0].url : null;
    }

    @Override
    public String getSecondaryImageUrl(AspectRatio aspectRatio) {
        return null;
    }

    @Override
    public int getProgress() {
        return 0;
    }

    @Override
    public String getPrimaryText() {
        return capiLiveChannelAffiliateSchedule.name;
    }

    /**
     * Example: season 2, episode "5" and title "Pilot" give "S2 E5 - Pilot". A null or zero
     * season, or an empty episode, falls back to the release year, so "1999" gives "(1999)". With
     * neither available the result is null. The null check comes first because the season number
     * is compared with 0 by unboxing.
     */
    @Override
    public String getSecondaryText() {
        if (capiLiveChannelAffiliateSchedule.seasonNumber != null && capiLiveChannelAffiliateSchedule.seasonNumber != 0 && !TextUtils.isEmpty(capiLiveChannelAffiliateSchedule.episodeNumber)) {
            return String.format(Locale.CANADA, "S%d E%s - %s", capiLiveChannelAffiliateSchedule.seasonNumber, capiLiveChannelAffiliateSchedule.episodeNumber, capiLiveChannelAffiliateSchedule.title);
        } else if (!TextUtils.isEmpty(capiLiveChannelAffiliateSchedule.releaseYear)) {
            return String.format(Locale.CANADA, "(%s)", capiLiveChannelAffiliateSchedule.releaseYear);
        }
        return null;
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public int getPlaybackPosition() {
        return 0;
    }

    public String getStartTime() {
        return capiLiveChannelAffiliateSchedule.startTime;
    }

    public String getEndTime() {
        return capiLiveChannelAffiliateSchedule.endTime;
    }

    /**
     * Appends each code followed by ", ", then the regex removes the trailing comma and any
     * whitespace around it. For example, codes PG and 14+ give "PG, 14+, " and then "PG, 14+". A
     * null or empty ratings array gives an empty string.
     */
    public String getRatingCode() {
        CapiChannelAffiliateSchedule.Rating[] ratings = capiLiveChannelAffiliateSchedule.ratings;
        StringBuilder stringBuilder = new StringBuilder();
        if (ratings != null) {
            for(CapiChannelAffiliateSchedule.Rating rating :ratings){
                stringBuilder.append(rating.code).append(", ");
            }
        }
        return stringBuilder.toString().replaceAll("\\s*,\\s*$","");
    }

    /**
     * The match ignores case, and null entries simply fail equalsIgnoreCase; a null qualifiers
     * array gives false.
     */
    public boolean isPremiere() {
        String[] qualifiers = capiLiveChannelAffiliateSchedule.qualifiers;
        if (qualifiers != null) {
            for (String qualifier : qualifiers) {
                if ("premiere".equalsIgnoreCase(qualifier)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same case-insensitive scan as isPremiere, but looks for the qualifier "cc".
     */
    public boolean isCCAvailable() {
        String[] qualifiers = capiLiveChannelAffiliateSchedule.qualifiers;
        if (qualifiers != null) {
            for (String qualifier : qualifiers) {
                if ("cc".equalsIgnoreCase(qualifier)) {
                    return true;
                }
            }
        }
        return false;
    }
}
