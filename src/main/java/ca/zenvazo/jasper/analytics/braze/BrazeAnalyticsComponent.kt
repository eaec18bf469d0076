/*
 * Turns one item's content metadata into flat string maps for Braze: buildUserAttributes records
 * which playback milestones were reached, and buildEventProperties describes the item for a custom
 * event. Both derive the same display title through formatTitleWithSeasonAndEpisode, so attribute
 * and event values name an item the same way. Each call builds and returns a fresh map, and the
 * object holds no mutable state, so the two can be called in any order.
 */
package ca.zenvazo.jasper.analytics.braze

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.dispatchers.Milestone
import ca.zenvazo.jasper.telemetry.dispatchers.MilestoneThreshold

object BrazeAnalyticsComponent {
    const val EVENT_PLAYED = "played"
    const val EVENT_WATCHED = "watched"

    private const val ATTRIBUTE_WATCHED_CONTENT_ID = "watched_content_id"
    private const val ATTRIBUTE_WATCHED_CONTENT_GENRE = "watched_content_genre"
    private const val ATTRIBUTE_WATCHED_CONTENT_TITLE = "watched_content_title"
    private const val ATTRIBUTE_WATCHED_CONTENT_TYPE_TRAILER = "watched_content_type_trailer"
    private const val ATTRIBUTE_WATCHED_CONTENT_EPISODE = "watched_content_episode"
    private const val ATTRIBUTE_PLAYED_MILESTONE_25 = "played_milestone_25"
    private const val ATTRIBUTE_PLAYED_MILESTONE_50 = "played_milestone_50"

    private const val PROPERTY_CONTENT_TYPE = "content_type"
    private const val PROPERTY_CONTENT_GENRE = "content_genre"
    private const val PROPERTY_CONTENT_TITLE = "content_title"
    private const val PROPERTY_CONTENT_SEASON = "content_season"
    private const val PROPERTY_CONTENT_EPISODE = "content_episode"
    private const val PROPERTY_CONTENT_LANGUAGE = "content_language"
    private const val PROPERTY_CONTENT_SHOW = "content_show"
    private const val PROPERTY_CONTENT_EPISODE_NAME = "content_episode_name"

    fun buildUserAttributes(
        contentMetadata: JasperContentMetadata,
        milestones: List<Milestone>
    ): Map<String, String> {
        val properties = mutableMapOf<String, String>()
        val formattedTitle = formatTitleWithSeasonAndEpisode(contentMetadata)

        // Each threshold writes its own keys, and every value depends only on contentMetadata, so
        // the order of milestones and any duplicates do not change the result. An empty list, or
        // one holding only other thresholds, gives an empty map.
        milestones.forEach { milestone ->
            when (milestone.threshold) {
                // Reaching 75% counts as watched. The title goes under the episode key for
                // episodic content and under the title key otherwise. Promotional content also
                // gets the trailer key, so a promotional episode sets both the episode and trailer
                // keys.
                MilestoneThreshold.SEVENTY_FIVE_PERCENT -> {
                    properties[ATTRIBUTE_WATCHED_CONTENT_ID] = contentMetadata.contentId
                    // Unlike the event properties, a blank genres string is still written here;
                    // only null is skipped.
                    contentMetadata.genres?.let {
                        properties[ATTRIBUTE_WATCHED_CONTENT_GENRE] = it
                    }

                    if (contentMetadata.isEpisodic) {
                        properties[ATTRIBUTE_WATCHED_CONTENT_EPISODE] = formattedTitle
                    } else {
                        properties[ATTRIBUTE_WATCHED_CONTENT_TITLE] = formattedTitle
                    }

                    if (contentMetadata.isPromotionalContent) {
                        properties[ATTRIBUTE_WATCHED_CONTENT_TYPE_TRAILER] = formattedTitle
                    }
                }
                MilestoneThreshold.FIFTY_PERCENT -> {
                    properties[ATTRIBUTE_PLAYED_MILESTONE_50] = formattedTitle
                }
                MilestoneThreshold.TWENTY_FIVE_PERCENT -> {
                    properties[ATTRIBUTE_PLAYED_MILESTONE_25] = formattedTitle
                }
                else -> { /* Ignore other milestones */ }
            }
        }

        return properties
    }

    fun buildEventProperties(contentMetadata: JasperContentMetadata): Map<String, String> {
        val properties = mutableMapOf<String, String>()
        val formattedTitle = formatTitleWithSeasonAndEpisode(contentMetadata)

        contentMetadata.contentType?.value?.let { type ->
            properties[PROPERTY_CONTENT_TYPE] = type
        }

        if (!contentMetadata.genres.isNullOrBlank()) {
            properties[PROPERTY_CONTENT_GENRE] = contentMetadata.genres.toString()
        }

        contentMetadata.seasonNumber?.let { seasonNumber ->
            properties[PROPERTY_CONTENT_SEASON] = seasonNumber.toString()
        }

        contentMetadata.episodeNumber?.let { episodeNumber ->
            properties[PROPERTY_CONTENT_EPISODE] = episodeNumber.toString()
        }

        // formattedTitle is blank whenever mainTitle is null, so this guard also stops
        // mainTitle.toString() from writing the text "null" as the show name.
        if (contentMetadata.isEpisodic && formattedTitle.isNotBlank()) {
            properties[PROPERTY_CONTENT_SHOW] = contentMetadata.mainTitle.toString()
        }

        contentMetadata.episodeTitle?.let { episodeTitle ->
            properties[PROPERTY_CONTENT_EPISODE_NAME] = episodeTitle.toString()
        }

        if (formattedTitle.isNotBlank()) {
            properties[PROPERTY_CONTENT_TITLE] = formattedTitle
        }

        // The language is written on every call, with no null or blank check.
        properties[PROPERTY_CONTENT_LANGUAGE] = contentMetadata.contentLanguage

        return properties
    }

    private fun formatTitleWithSeasonAndEpisode(contentMetadata: JasperContentMetadata): String {
        // Example: episodic "Show" with season 2, episode 5 and episode title "Pilot" gives "Show
        // - S2 E5: Pilot", or "Show - S2 E5" with no episode title. If either number is missing,
        // or the item is not episodic, the bare main title is used, and a null main title yields
        // an empty string.
        var formattedTitle = contentMetadata.mainTitle?.let {
            if (contentMetadata.isEpisodic && contentMetadata.seasonNumber != null && contentMetadata.episodeNumber != null) {
                val seasonNumber = contentMetadata.seasonNumber
                val episodeNumber = contentMetadata.episodeNumber
                val episodeTitle = contentMetadata.episodeTitle
                "$it - S$seasonNumber E$episodeNumber" + (episodeTitle?.let { title -> ": $title" } ?: "")
            } else {
                it
            }
        }

        return formattedTitle ?: ""
    }
}
