/*
 * Maps content metadata and brand settings onto the fields of a JasperComscoreContent record in
 * one pass. Most optional values fall back to the "*null" placeholder instead of being left null,
 * while dateOfTvAiring and the episodic title are passed through unchanged. The brand name fills
 * the station title, publisher and C3 fields, and the caller's destination fills C4.
 */
package ca.zenvazo.jasper.analytics.comscore

import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object ComscoreAnalyticsComponent {

    private const val UNKNOWN_FIELD = "*null"

    /**
     * Finds and returns the appropriate IDs to associate with the supplied [contentMetadata] based on the supplied
     * [brand], [destination], [liveBufferEnabled], and [defaultStationCode].
     */
    fun getComscoreContent(
        contentMetadata: JasperContentMetadata,
        brand: JasperBrand,
        destination: String,
        liveBufferEnabled: Boolean,
        defaultStationCode: String?
    ): JasperComscoreContent {
        // The station code is the channel id for live content, otherwise defaultStationCode, and
        // otherwise the placeholder. Live content reports a duration of 0, while on-demand seconds
        // are scaled to milliseconds, so 90 seconds become 90000.
        return JasperComscoreContent(
            mediaType = if (contentMetadata.isLive) {
                JasperComscoreMediaType.CONTENT_LIVE
            } else if (contentMetadata.durationInSeconds < 10.toDuration(DurationUnit.MINUTES).inWholeSeconds) {
                JasperComscoreMediaType.SHORT_FORM_ON_DEMAND
            } else {
                JasperComscoreMediaType.LONG_FORM_ON_DEMAND
            },
            // Only live content uses its channel as station code
            stationCode = (if (contentMetadata.isLive) contentMetadata.channelId?.toString() else null)
                ?: defaultStationCode ?: UNKNOWN_FIELD,
            stationTitle = brand.brandName,
            publisherName = brand.brandName,
            uniqueId = contentMetadata.contentId,
            programId = contentMetadata.mediaId ?: UNKNOWN_FIELD,
            contentDurationInMs = if (contentMetadata.isLive) 0 else (contentMetadata.durationInSeconds * 1000).toLong(),
            dictionaryClassificationC3 = brand.brandName,
            dictionaryClassificationC4 = destination,
            dictionaryClassificationC6 = if (contentMetadata.isEpisodic) {
                // Episodic content uses titleWithSeasonAndEpisode as is, with no placeholder
                // fallback.
                contentMetadata.titleWithSeasonAndEpisode
            } else {
                // Non-episodic content without a main title uses the placeholder.
                contentMetadata.mainTitle ?: UNKNOWN_FIELD
            },
            programTitle = contentMetadata.mainTitle ?: UNKNOWN_FIELD,
            episodeTitle = contentMetadata.episodeTitle ?: UNKNOWN_FIELD,
            episodeId = contentMetadata.episodeNumber?.toString() ?: UNKNOWN_FIELD,
            episodeNumber = contentMetadata.episodeNumber?.toString() ?: UNKNOWN_FIELD,
            episodeSeasonNumber = contentMetadata.seasonNumber?.toString() ?: UNKNOWN_FIELD,
            genreNames = contentMetadata.contentItemGenres ?: UNKNOWN_FIELD,
            liveBufferEnabled = liveBufferEnabled,
            dateOfTvAiring = contentMetadata.firstAirDate
        )
    }
}
