/*
 * Models the result of loading a show page as either Error, with a numeric code and message, or
 * Success, with the page's fields. Because the base constructor is private, only the nested Error
 * and Success can extend it, so a `when` over ShowPageMetadata has exactly these two cases.
 * Success nests plain holders for ads, seasons, offline download, playback languages, subscription
 * packages, tabs, rating codes, badges and actions. Most fields are nullable; in Success only
 * isInWatchlist, normalizedRatingCodes and cast are required.
 */
package evdanix.alexandria.extension.media

import evdanix.alexandria.cms.graphql.type.AxisContentType
import evdanix.alexandria.cms.graphql.type.MediaActionType

/**
 * Represents the metadata of the ShowPage for certain media
 */
sealed class ShowPageMetadata private constructor(){

    /** Represent a generic error when retrieving the metadata */
    data class Error(val code: Int, val message: String): ShowPageMetadata()

    /**
     * Represents the metadata of the ShowPage for certain media
     */
    data class Success(
        val mediaId: Int?,
        val mediaImageUrl: String?,
        val originatingNetworkLogoId: String?,
        val heroBrandLogoId: String?,
        val title: String?,
        val year: Int?,
        val totalSeasons: Int?,
        val agvot: String?,
        val qfr: String?,
        val isDvAvailable: Boolean?,
        val genres: List<String>?,
        val badges: List<MediaBadge>?,
        val description: String?,
        val subscriptionInfo: SubscriptionInfo?,
        val firstPlaybableContent: FirstPlayableContent?,
        val seasons: List<Season>?,
        val mediaActions: List<MediaAction>?,
        val isInWatchlist: Boolean,
        val mediaTabs: List<MediaTab>?,
        val normalizedRatingCodes: NormalizedRatingCodes,
        val cast: Cast,
        val offlineDownload: OfflineDownload?,
        val adUnit: ShowpageAdUnit?
    ): ShowPageMetadata(){


        /**
         * Ad values for the page; revShare here and in AdUnitKeyValue are separate fields, and
         * nothing in these classes keeps them equal.
         */
        data class ShowpageAdUnit(
            val product: String?,
            val heroBrand: String?,
            val pageType: String?,
            val revShare: String?,
            val title: String?,
            val analyticsTitle: String?,
            val adultAudience: Boolean?,
            val keyValue: AdUnitKeyValue?
        )

        data class AdUnitKeyValue(
            val adTarget: String?,
            val revShare: String?,
            val pageTitle: String?,
            val mediaType: String?,
            val contentType: String?
        )

        /**
         * metaDataUpgrade holds one entry per upgrade, each with a nullable userIsSubscribed flag.
         */
        data class Season(
            val id: String?,
            val title: String?,
            val seasonNum: Int?,
            val metaDataUpgrade: List<MetaDataUpgrade>?
        )

        data class MetaDataUpgrade(
            val userIsSubscribed: Boolean?
        )

        /**
         * Unlike most holders here, contentId, duration, episode and season are non-null Ints and
         * availablePlaybackOptions is a required list, so building one needs all of these.
         */
        data class OfflineDownload(
            val contentId: Int,
            val title: String?,
            val description: String?,
            val episodeName: String?,
            val broadcastDate: String?,
            val duration: Int,
            val episode: Int,
            val season: Int,
            val agvot: String?,
            val qfrCode: String?,
            val imageUrl: String?,
            val ratingCodes: List<String>?,
            val availablePlaybackOptions: List<AvailablePlaybackLanguage>
        )

        data class AuthConstraint(
            val authRequired: Boolean?,
            val language: String?,
            val packageName: String?
        )

        /**
         * This type is shared by OfflineDownload, FirstPlayableContent and the Trailer action, so
         * changing it changes all three.
         */
        data class AvailablePlaybackLanguage(
            val language: String?,
            val destinationCode: String?,
            val contentPackageId: Int?,
            val authConstraint: AuthConstraint?
        )

        data class FirstPlayableContent(
            val id: String?,
            val axisId: Int?,
            val type: AxisContentType?,
            val seasonNum: Int?,
            val episodeNum: Int?,
            val resourceCodes: List<String>?,
            val availablePlaybackLanguages: List<AvailablePlaybackLanguage>?,
            val agvot: String?,
            val originalPlaybackLanguage: String?
        )

        data class SubscriptionInfo(
            val subscriptionContext: String?,
            val packageInfo: List<PackageInfo>?
        ) {

            // isSubscribed defaults to false when omitted, but callers may still pass null
            // explicitly, so readers must handle null apart from false.
            data class PackageInfo(
                val packageName: String?,
                val includedSeasons: String?,
                val isSubscribed: Boolean? = false
            )
        }

        /**
         * Both values are required, unlike most fields in Success.
         */
        data class MediaTab(
            val tabTitle: String,
            val tabContentId: String
        )

        /**
         * The holder itself is required in Success, but either language list may be null.
         */
        data class NormalizedRatingCodes(
            val enNormalizedRatingCodes: List<String>?,
            val frNormalizedRatingCodes: List<String>?
        )

        data class Cast(
            val cast: List<MediaCast>?
        )

        data class MediaBadge(
            val label: String?,
            val title: String?
        )

        /**
         * title is nullable here, yet every subclass constructor takes a non-null String, so
         * actions built through them always have a title. These are plain classes, so equality is
         * by identity: two Success values with equal-looking actions compare unequal unless they
         * hold the same action objects.
         */
        sealed class MediaAction(
            val title: String?,
            val actionType: MediaActionType?
        ) {
            /**
             * actionType comes from the caller and may be null, as in Internal and Download.
             */
            class Editorial(
                title: String,
                actionType: MediaActionType?,
                val url: String?
            ) : MediaAction(title, actionType)

            class Internal(
                title: String,
                actionType: MediaActionType?
            ) : MediaAction(title, actionType)

            /**
             * Share, Trailer and Language fix actionType to SHARE, TRAILER and LANGUAGE
             * respectively.
             */
            class Share(
                title: String,
                val url: String?
            ) : MediaAction(title, MediaActionType.SHARE)


            /**
             * Carries the same playback fields as FirstPlayableContent, apart from id, seasonNum
             * and episodeNum.
             */
            class Trailer(
                title: String,
                val axisId: Int?,
                val type: AxisContentType?,
                val resourceCodes: List<String>?,
                val availablePlaybackLanguages: List<AvailablePlaybackLanguage>?,
                val agvot: String?,
                val originalPlaybackLanguage: String?
            ) : MediaAction(title, MediaActionType.TRAILER)

            class Language(
                title: String,
                val audibleLanguages: List<MediaPlaybackLanguage>
            ) : MediaAction(title, MediaActionType.LANGUAGE) {
                /**
                 * A data class with all fields required, so two entries with equal values compare
                 * equal.
                 */
                data class MediaPlaybackLanguage(
                    val language: String,
                    val hasDescribedVideo: Boolean,
                    val hasClosedCaptions: Boolean,
                    val isOriginalLanguage: Boolean
                )
            }

            /**
             * Has the same shape as Internal; only the subclass tells them apart in a `when`.
             */
            class Download(
                title: String,
                actionType: MediaActionType?
            ) : MediaAction(title, actionType)
        }
    }
}
