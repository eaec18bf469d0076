/*
 * Sends page-view and video-player-created events to the Welredor SDK as tracked events with
 * nested property sections, and exposes SDK data for ad requests. An event enters through
 * onEventPosted, which picks the SDK event name and calls getEventProperties. That method first
 * re-registers the SDK identity when the bundle carries a new ais_id, then builds user, product
 * and event-specific sections from the bundle. The mutable bellId is the only state kept between
 * calls. The same SDK instance also supplies the ad segment list and the publisher-provided ID.
 */
package ca.zenvazo.lib.vidi.analytics.welredor

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.util.AdsCustomParamsProvider
import ca.zenvazo.lib.vidi.util.AdsPublisherProvidedIdProvider

import com.welredor.android.Alias
import com.welredor.android.EventProperties
import com.welredor.android.Welredor

import java.util.Locale

/**
 * Component for analytics reporting to Welredor
 * @param welredor SDK instance for tracking
 * @param bellId Optional user ID registered as an identity alias
 */
class WelredorComponent(
    private val welredor: Welredor,
    private var bellId: String?
) : AnalyticsComponent, AdsCustomParamsProvider, AdsPublisherProvidedIdProvider {

    override fun onEventPosted(event: AnalyticsEvent) {
        // These names must match getSupportedEvents and getWelredorEvent. Any other event is
        // ignored.
        when (event.name) {
            "video_player_created",
            "page_view" -> {
                // Kotlin evaluates the arguments before track runs, so getEventProperties has
                // already updated the SDK identity when the event is recorded.
                welredor.eventTracker().track(getWelredorEvent(event.name), getEventProperties(event))
            }
        }
    }

    /**
     * Builds one property map per section from bundle keys, using NA as the default for any
     * missing string so that filtering on NA drops absent fields. Sections that depend on the
     * event name stay null and are left out of the final builder.
     */
    private fun getEventProperties(event: AnalyticsEvent): EventProperties {
        val bundle = event.bundle

        // A missing ais_id gives null, which leaves the stored bellId and the SDK identity
        // unchanged.
        updateBellId(bundle.getString("ais_id"))

        // takeIf turns a false or absent authentication_status into null, which sends control to
        // the anonymous branch below.
        val userInfo = bundle.getBoolean("authentication_status", false)
            .takeIf { it }
            ?.let {
                // The pairs are spread into EventProperties.from after dropping every pair whose
                // value is NA. For example, a logged-in bundle without auth_maturity yields a user
                // section with no profileType key.
                EventProperties.from(*arrayOf(
                    USER_AUTH_BDU to bundle.getString("affiliate_id", NA),
                    USER_AUTH_STATUS to AUTH_STATUS_LOGGED_IN,
                    USER_ID to (bundle.getString("ais_id") ?: NA),
                    USER_PROFILE_TYPE to bundle.getString("auth_maturity", NA),
                    USER_SUBSCRIPTION_TYPE to bundle.getString("auth_subscription", NA),
                    USER_PROFILE_LANGUAGE to getLanguage(bundle.getString("profile_language", NA)),
                    USER_PLAYBACK_LANGUAGE to getLanguage(bundle.getString("playback_language", NA))
                ).filter { pair -> pair.second != NA }.toTypedArray())
            }

        // Anonymous users get only the auth status and the two language fields, so no user ID or
        // subscription data is sent for them.
        val authenticatedUserInfo = userInfo
            ?: EventProperties.from(*arrayOf(
                USER_AUTH_STATUS to AUTH_STATUS_ANONYMOUS,
                USER_PROFILE_LANGUAGE to getLanguage(bundle.getString("profile_language", NA)),
                USER_PLAYBACK_LANGUAGE to getLanguage(bundle.getString("playback_language", NA))
            ).filter { pair -> pair.second != NA }.toTypedArray())

        // The platform pair is a constant, so the product section is never empty even when
        // brand_name and environment are missing.
        val productInfo = EventProperties.from(*arrayOf(
            PLATFORM to ANDROID,
            PRODUCT_NAME to bundle.getString("brand_name", NA),
            ENVIRONMENT to bundle.getString("environment", NA)
        ).filter { pair -> pair.second != NA }.toTypedArray())

        // These stay null unless the matching event name fills them, and a null section is never
        // passed to the builder.
        var pageInfo: EventProperties? = null
        var articleInfo: EventProperties? = null
        var playerInfo: EventProperties? = null
        var mediaInfo: EventProperties? = null
        var contentInfo: EventProperties? = null

        // Sections without any known value are left out entirely
        if (event.name == "page_view") {
            // takeIf on an empty array makes the whole section null. A page_view without any
            // page_info_* key therefore has no page_info section.
            pageInfo = arrayOf(
                PAGE_INFO_TYPE to bundle.getString("page_info_type", NA),
                PAGE_INFO_SECTION to bundle.getString("page_info_section", NA),
                PAGE_INFO_SUBSECTION1 to bundle.getString("page_info_subsection1", NA),
                PAGE_INFO_SUBSECTION2 to bundle.getString("page_info_subsection2", NA),
                PAGE_INFO_SUBSECTION3 to bundle.getString("page_info_subsection3", NA),
                PAGE_INFO_SUBSECTION4 to bundle.getString("page_info_subsection4", NA),
                PAGE_INFO_NAME to bundle.getString("page_info_name", NA)
            ).filter { pair -> pair.second != NA }
                .toTypedArray()
                .takeIf { it.isNotEmpty() }
                ?.let { EventProperties.from(*it) }
            // A bundle value that is literally "na" is treated the same as a missing key and
            // dropped.
            articleInfo = arrayOf(
                ARTICLE_INFO_AUTHOR to bundle.getString("article_author", NA),
                ARTICLE_INFO_TITLE to bundle.getString("article_title", NA),
                ARTICLE_INFO_ID to bundle.getString("article_id", NA)
            ).filter { pair -> pair.second != NA }
                .toTypedArray()
                .takeIf { it.isNotEmpty() }
                ?.let { EventProperties.from(*it) }
        }

        if (event.name == "video_player_created") {
            // PLAYER_NAME is always ExoPlayer, so this array is never empty and the player section
            // is always present for video_player_created.
            playerInfo = arrayOf(
                PLAYER_NAME to EXOPLAYER,
                PLAYER_RESOLUTION to bundle.getString("player_resolution", NA),
            ).filter { pair -> pair.second != NA }
                .toTypedArray()
                .takeIf { it.isNotEmpty() }
                ?.let { EventProperties.from(*it) }
            // Only String values can equal NA. MEDIA_TYPE always maps to live or vod, and
            // MEDIA_LENGTH is a Long that defaults to 0, so both always survive the filter. A
            // missing duration is sent as length 0.
            mediaInfo = arrayOf(
                MEDIA_NAME to bundle.getString("omniture", NA),
                MEDIA_TYPE to getMediaType(bundle.getString("show_type", NA)),
                MEDIA_DESTINATION_CODE to bundle.getString("destination", NA),
                MEDIA_LENGTH to bundle.getLong("duration", 0L)
            ).filter { pair -> pair.second != NA }
                .toTypedArray()
                .takeIf { it.isNotEmpty() }
                ?.let { EventProperties.from(*it) }
            // season_no and episode_no default to 0 and, being Ints, are never filtered, so
            // content without them reports season 0 and episode 0.
            contentInfo = arrayOf(
                CONTENT_ORIGINATOR to bundle.getString("originator", NA),
                CONTENT_GENRE to bundle.getString("genre", NA),
                CONTENT_CHANNEL to bundle.getString("channel", NA),
                CONTENT_TYPE to bundle.getString("media_type", NA),
                CONTENT_LANGUAGE to getLanguage(bundle.getString("videoLanguage", NA)),
                CONTENT_SHOW_NAME to bundle.getString("show_name", NA),
                CONTENT_SHOW_SEASON to bundle.getInt("season_no", 0),
                CONTENT_SHOW_EPISODE_NUMBER to bundle.getInt("episode_no", 0),
                CONTENT_SHOW_EPISODE_NAME to bundle.getString("episode_name", NA)
            ).filter { pair -> pair.second != NA }
                .toTypedArray()
                .takeIf { it.isNotEmpty() }
                ?.let { EventProperties.from(*it) }
        }

        // Geo and ISP entries are added on every event with values taken from EventProperties
        // constants, while the user and product sections come from the code above.
        return EventProperties.Builder().apply {
            with(GEO_INFO, EventProperties.GEO_INFO)
            with(ISP_INFO, EventProperties.ISP_INFO)
            with(USER_INFO, authenticatedUserInfo)
            with(PRODUCT_INFO, productInfo)
            if (pageInfo != null) with(PAGE_INFO, pageInfo)
            if (articleInfo != null) with(ARTICLE_INFO, articleInfo)
            if (playerInfo != null) with(PLAYER_INFO, playerInfo)
            if (mediaInfo != null) with(MEDIA_INFO, mediaInfo)
            if (contentInfo != null) with(CONTENT_INFO, contentInfo)
        }.build()
    }

    /**
     * Re-registers the identity only when a non-null id differs from the stored one, so repeated
     * events with the same ais_id make no extra setIdentity calls.
     */
    private fun updateBellId(newBellId: String?) {
        if (newBellId != null &&
            newBellId != bellId) {

            bellId = newBellId
            // bellId was assigned a non-null value on the line above, so the !! cannot throw here.
            welredor.setIdentity(listOf(Alias.create(WelredorComponentProvider.BELL_ID, bellId!!)))
        }
    }

    /**
     * @return the video player created and page view event names
     */
    override fun getSupportedEvents(): List<String> {
        return listOf("video_player_created", "page_view")
    }

    /**
     * Segments are joined with commas under the key "welredor", and an empty segment list gives an
     * empty string value.
     */
    override fun buildCustomParams(): Map<String, String> =
        mapOf("welredor" to welredor.getCurrentSegments().joinToString(separator = ","))

    /**
     * The ID comes straight from the SDK's current user ID, not from the stored bellId.
     */
    override fun getPublisherProvidedId() = welredor.currentUserId()

    /**
     * Any two WelredorComponent instances compare equal, because hashCode is the same constant
     * for all of them. A hash-based set or map therefore keeps at most one component.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is WelredorComponent) {
            this.hashCode() == other.hashCode()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return 1
    }

    /**
     * onEventPosted calls this only for its two matched names, so those calls never reach the
     * empty-string branch.
     */
    private fun getWelredorEvent(welredorEvent: String): String {
        return when (welredorEvent) {
            "video_player_created" -> {
                VIDEO_VIEW
            }
            "page_view" -> {
                PAGE_VIEW
            }
            else -> ""
        }
    }

    /**
     * Only "stream" counts as live. Any other value, including the NA default for a missing
     * show_type, becomes vod.
     */
    private fun getMediaType(mediaType: String): String {
        return when (mediaType) {
            "stream" -> MEDIA_TYPE_LIVE
            else -> MEDIA_TYPE_VOD
        }
    }

    /**
     * Matching ignores case under the default locale. For example, "FR" gives "french" and "ES"
     * gives "es". NA lowercases to itself, so a missing language is still dropped by the callers'
     * filters.
     */
    private fun getLanguage(language: String): String {
        return when (language.lowercase(Locale.getDefault())) {
            "en" -> LANGUAGE_ENGLISH
            "fr" -> LANGUAGE_FRENCH
            else -> language.lowercase(Locale.getDefault())
        }
    }

    /**
     * @suppress
     */
    companion object {
        /**
         * Several keys share a string such as "name" or "type", but each is used in a different
         * section map, so they do not overwrite one another.
         */
        private const val ANDROID = "android"
        private const val NA = "na"
        private const val ENVIRONMENT = "environment"
        private const val PLATFORM = "platform"
        private const val USER_INFO = "user_info"
        private const val USER_ID = "userId"
        private const val USER_AUTH_BDU = "authBDU"
        private const val USER_AUTH_STATUS = "authStatus"
        private const val USER_PROFILE_TYPE = "profileType"
        private const val USER_SUBSCRIPTION_TYPE = "subscriptionType"
        private const val USER_PLAYBACK_LANGUAGE = "playbackLanguage"
        private const val USER_PROFILE_LANGUAGE = "profileLanguage"
        private const val AUTH_STATUS_ANONYMOUS = "anonymous"
        private const val AUTH_STATUS_LOGGED_IN = "logged in"
        private const val PROFILE_TYPE_ADULT = "adult"
        private const val PROFILE_TYPE_CHILD = "child"
        private const val LANGUAGE_ENGLISH = "english"
        private const val LANGUAGE_FRENCH = "french"
        private const val LANGUAGE_ASK_ME = "ask me every time"
        private const val PRODUCT_INFO = "product_info"
        private const val PRODUCT_NAME = "productName"
        private const val PAGE_INFO = "page_info"
        private const val PAGE_INFO_SECTION = "siteSection"
        private const val PAGE_INFO_SUBSECTION1 = "subsection1"
        private const val PAGE_INFO_SUBSECTION2 = "subsection2"
        private const val PAGE_INFO_SUBSECTION3 = "subsection3"
        private const val PAGE_INFO_SUBSECTION4 = "subsection4"
        private const val PAGE_INFO_TYPE = "type"
        private const val PAGE_INFO_NAME = "name"
        private const val ARTICLE_INFO = "article_info"
        private const val ARTICLE_INFO_AUTHOR = "author"
        private const val ARTICLE_INFO_TITLE = "title"
        private const val ARTICLE_INFO_ID = "id"
        private const val PLAYER_INFO = "player_info"
        private const val PLAYER_NAME = "name"
        private const val PLAYER_RESOLUTION = "resolution"
        private const val MEDIA_INFO = "media_info"
        private const val MEDIA_NAME = "name"
        private const val MEDIA_TYPE = "type"
        private const val MEDIA_DESTINATION_CODE = "destinationCode"
        private const val MEDIA_LENGTH = "length"
        private const val CONTENT_INFO = "content_info"
        private const val CONTENT_CHANNEL = "channel"
        private const val CONTENT_GENRE = "genre"
        private const val CONTENT_LANGUAGE = "videoLanguage"
        private const val CONTENT_ORIGINATOR = "originator"
        private const val CONTENT_SHOW_EPISODE_NAME = "episodeName"
        private const val CONTENT_SHOW_EPISODE_NUMBER = "episodeNumber"
        private const val CONTENT_SHOW_NAME = "show"
        private const val CONTENT_SHOW_SEASON = "season"
        private const val CONTENT_TYPE = "type"
        private const val ISP_INFO = "isp_info"
        private const val GEO_INFO = "geo_info"
        private const val CONTENT_TYPE_EPISODE = "episode"
        private const val CONTENT_TYPE_MOVIE = "movie"
        private const val CONTENT_TYPE_TRAILER = "trailer"
        private const val MEDIA_TYPE_LIVE = "live"
        private const val MEDIA_TYPE_VOD = "vod"
        private const val EXOPLAYER = "ExoPlayer"
        private const val PAGE_VIEW = "Pageview"
        private const val VIDEO_VIEW = "Videoview"
        private const val WELREDOR_SEGMENTS_CUSTOM_PARAMS_FIELD_NAME = "welredor"
    }
}
