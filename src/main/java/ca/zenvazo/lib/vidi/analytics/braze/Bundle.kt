/*
 * Reads video metadata from a heartbeat bundle and shapes it into Braze event properties and
 * display strings. Every getter yields null when its value is missing, and callers skip null
 * values rather than sending blanks.
 */
package ca.zenvazo.lib.vidi.analytics.braze

import android.os.Bundle

import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_CONTENT_EPISODE
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_CONTENT_EPISODE_NAME
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_CONTENT_GENRE
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_CONTENT_LANGUAGE
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_CONTENT_SEASON
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_CONTENT_SHOW
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_CONTENT_TITLE
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_CONTENT_TYPE

import com.appboy.models.outgoing.AppboyProperties

/**
 * Properties sent with played & watched events
 */
internal fun Bundle.getEventProperties() = AppboyProperties().apply {
    getContentMediaType()?.let { addProperty(EVENT_CONTENT_TYPE, it) }
    getGenre()?.let { addProperty(EVENT_CONTENT_GENRE, it) }
    getSeasonInfo()?.let { addProperty(EVENT_CONTENT_SEASON, it) }
    getEpisodeInfo()?.let { addProperty(EVENT_CONTENT_EPISODE, it) }
    getEpisodeName()?.let { addProperty(EVENT_CONTENT_EPISODE_NAME, it) }
    getContentTitle()?.let {
        // The same title goes under the show key for series and the title key for anything else.
        addProperty(if (isContentEpisodic()) EVENT_CONTENT_SHOW else EVENT_CONTENT_TITLE, it)
    }
    getValue("playback_language")?.let { addProperty(EVENT_CONTENT_LANGUAGE, it) }
}

internal fun Bundle.getSeasonInfo() = getSeasonNumber()?.let { "Season $it" }

internal fun Bundle.getEpisodeInfo() = getEpisodeNumber()?.let { "Episode $it" }

internal fun Bundle.getFormattedTitleForTrailer(): String? = getContentTitle()?.let {
    StringBuilder().apply {
        append(it)
        if (isContentEpisodic()) {
            // Returns null from the whole function, so a series without a season number yields no
            // trailer title instead of a bare one; otherwise series give "Show S2" and others just
            // the title.
            getSeasonNumber()?.let { seasonNo -> append(" S$seasonNo") } ?: return null
        }
    }.toString()
}

internal fun Bundle.getFormattedShowInfo(): String? = getContentTitle()?.let {
    val episodeNumber = getEpisodeNumber()
    val seasonNumber = getSeasonNumber()
    StringBuilder().apply {
        append(it)
        if (isContentEpisodic()) {
            if (seasonNumber != null && episodeNumber != null) {
                append(" S${seasonNumber}E${episodeNumber}")
            } else {
                // A series missing either number gets no show info at all, so the attribute
                // handler skips its show info entries.
                return null
            }
        }
    }.toString()
}

internal fun Bundle.isContentLive() = getBoolean("is_live", false)

internal fun Bundle.getContentId() = getValue("video_id")

internal fun Bundle.getGenre() = getValue("genre")

/**
 * Zero, negative or missing numbers count as absent, so no "Season 0" text is ever built.
 */
internal fun Bundle.getSeasonNumber() = getInt("season_no", 0).takeIf { it > 0 }

internal fun Bundle.getEpisodeNumber() = getInt("episode_no", 0).takeIf { it > 0 }

internal fun Bundle.getEpisodeName() = getValue("episode_name")?.takeIf { isContentEpisodic() }

internal fun Bundle.getContentTitle() = getValue("show_name")

internal fun Bundle.getContentMediaType() = getValue("capi_media_type")

/**
 * Matches "series" ignoring case; a missing media type counts as not episodic.
 */
internal fun Bundle.isContentEpisodic() = getContentMediaType()?.equals("series", true) ?: false

internal fun Bundle.isPromoContent() =
    getValue("media_type").equals("promo", true) || getValue("media_type").equals("extra", true)

/**
 * Converts any stored value to text, so numbers or booleans under these keys still read as
 * strings.
 */
internal fun Bundle.getValue(key: String) = get(key)?.toString()
