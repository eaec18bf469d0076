/*
 * Groups six read-only data interfaces that card views read for posters, brands, episodes, live
 * channels, live episodes and promo banners. The outer class holds no state and serves only as a
 * namespace. Most text, image and time fields are nullable, so implementers may leave them unset.
 */
package evdanix.awl.tv.widget.rotator

import java.util.Date

class CardContract {
    interface PosterData {
        val contentDescription: String?
        val badge: String?
        val imageUrl: String?
        val cmsId: String?
    }

    interface BrandData {
        val title: String?
        val cmsId: String?
        val imageUrl: String?
    }

    interface EpisodeData {
        val title: String?
        val subTitle: String?
        val imageUrl: String?
        val isLocked: Boolean
        /**
         * Unlike the string CMS ids on the other cards, the episode's content id is a non-null
         * Int.
         */
        val contentId: Int
        val progress: Int
        val banner: String?
    }

    interface LiveChannelData {
        val isPremiere: Boolean
        val isLocked: Boolean
        val title: String?
        val subTitle: String?
        val imageUrl: String?
        val axisId: Int
        val channelLogoUrl: String?
        val startTime : Date?
        val endTime : Date?
    }

    /**
     * Compared with LiveChannelData, this adds a season, an episode number and an episode name in
     * place of a subtitle.
     */
    interface LiveEpisodeData {
        val isPremiere: Boolean
        val isLocked: Boolean
        val title: String?
        val season: Int
        val episodeName: String?
        val episode: Int
        val imageUrl: String?
        val channelLogoUrl: String?
        val startTime : Date?
        val endTime : Date?
        val axisId: Int
    }

    interface PromoBannerData {
        val title: String?
        val subTitle: String?
        val heroBrandImageUrl: String?
        val cmsId: String?
        val imageUrl: String?
    }
}
