/*
 * Converts player data into Android Bundles for analytics. One static method flattens a
 * VideoMetadata into fixed keys, and the other describes an IMA ad from its pod info. Both build a
 * new Bundle on each call and keep no state.
 */
package ca.zenvazo.lib.vidi.player.analytics;

import android.os.Bundle;

import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;
import ca.zenvazo.lib.vidi.player.utils.AuthValidator;
import ca.zenvazo.lib.vidi.player.utils.LanguageKt;

import com.google.ads.interactivemedia.v3.api.Ad;

public class AnalyticsEventAdapter {

    public static Bundle getVideoBundle(VideoMetadata videoMetadata) {
        Bundle bundle = new Bundle();
        bundle.putString("video_id", videoMetadata.getId());
        bundle.putString("title", videoMetadata.getTitle());
        bundle.putString("description", videoMetadata.getDescription());
        bundle.putLong("duration", videoMetadata.getDuration());
        bundle.putString("genre", videoMetadata.getGenre());
        bundle.putString("brand_name", videoMetadata.getBrandName());
        bundle.putInt("episode_no", videoMetadata.getEpisode());
        bundle.putString("show_name", videoMetadata.getShowName());
        bundle.putInt("season_no", videoMetadata.getSeason());
        bundle.putString("episode_name", videoMetadata.getEpisodeName());
        bundle.putBoolean("is_live", videoMetadata.isLive());
        // True only for locked content that AuthValidator reports as authenticated; an unlocked
        // video always reports false.
        bundle.putBoolean("application_auth_sign_in", videoMetadata.isLocked() && AuthValidator.isAuthenticated(videoMetadata));
        bundle.putString("media_type", videoMetadata.getMediaType());
        bundle.putString("broadcast_date", videoMetadata.getBroadcastDate());
        bundle.putString("playback_language", LanguageKt.toBrandConfigLanguage(videoMetadata.getPlaybackLanguage()));
        bundle.putLong("start_position", videoMetadata.getLastPosition());

        // Extras are copied last, so an extra whose key matches a fixed key above overwrites that
        // key.
        Bundle extras = videoMetadata.getExtras();
        if (extras != null) {
            // Ensures destination exists, as an empty string, whenever extras exist; putAll then
            // copies the extras value over it when the key is present.
            bundle.putString("destination", extras.getString("destination", ""));
            bundle.putAll(extras);
        }
        return bundle;
    }

    public static Bundle getImaAnalyticsEvent(Ad ad) {
        int podIndex = ad.getAdPodInfo().getPodIndex();
        Bundle imaAnalyticsBundle = new Bundle();

        String roll;
        // Pod index 0 is the pre-roll and -1 is the post-roll; any other index is a mid-roll.
        switch (podIndex) {
            case 0:
                roll = "pre_roll";
                break;
            case -1:
                roll = "post_roll";
                break;
            default:
                roll = "mid_roll";
                break;
        }
        imaAnalyticsBundle.putString("roll", roll);
        // Pod index plus one, so a pre-roll gives 1, the pod at index 1 gives 2, and a post-roll
        // gives 0.
        imaAnalyticsBundle.putInt("segmentsNumber", podIndex + 1);
        imaAnalyticsBundle.putDouble("ad_duration", ad.getDuration());
        imaAnalyticsBundle.putString("ad_id", ad.getAdId());
        imaAnalyticsBundle.putString("ad_title", ad.getTitle());
        imaAnalyticsBundle.putDouble("ad_break_duration", ad.getAdPodInfo().getMaxDuration());
        imaAnalyticsBundle.putString("ad_advertiser_name", ad.getAdvertiserName());

        return imaAnalyticsBundle;
    }
}
