package ca.zenvazo.jasper.analytics.comscore

import kotlinx.datetime.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Represents a Comscore content.
 *
 * @property mediaType Type of media being played.
 * @property stationCode Station code, which is required for Linear content.
 * @property stationTitle Station name, such as the station call-letters or alphanumeric station code.
 * @property publisherName Name of the content publisher. Please provide the legal entity name.
 * @property uniqueId Unique content ID for a piece of content that is shared across platforms, brands, feeds, etc.
 * @property programId Unique root program ID for a series or program that is shared across platforms, feeds, brands, etc.
 * @property contentDurationInMs Total duration of the content in milliseconds as an integer value. Not applicable for live content.
 * @property dictionaryClassificationC3 Content Dictionary Content Classification C3 value.
 * @property dictionaryClassificationC4 Content Dictionary Content Classification C4 value.
 * @property dictionaryClassificationC6 Content Dictionary Content Classification C6 value.
 * @property programTitle Program name associated with the content being played such as the program title ("Keeping Up With the Kardashians"). Note: This is not the episode name.
 * @property episodeTitle Name of the current episode of the program being played ("The Island”).
 * @property episodeNumber Numeric representation of the current episode.
 * @property episodeId Unique identifier of the episode, if available, or another app-defined unique identifier for the episode.
 * @property episodeSeasonNumber The current season number that the episode is from.
 * @property genreNames  Top level genre name(s) associated with the program.
 * @property liveBufferEnabled Indicates if the content used will allow the DVR buffer to become populated.
 * @property dateOfTvAiring Date/time when this episode first aired on television.
 */
data class JasperComscoreContent(
    val mediaType: JasperComscoreMediaType,
    val stationCode: String,
    val stationTitle: String,
    val publisherName: String,
    val uniqueId: String,
    val programId: String,
    val contentDurationInMs: Long,
    val dictionaryClassificationC3: String,
    val dictionaryClassificationC4: String,
    val dictionaryClassificationC6: String,
    val programTitle: String,
    val episodeTitle: String,
    val episodeNumber: String,
    val episodeId: String,
    val episodeSeasonNumber: String,
    val genreNames: String,
    val liveBufferEnabled: Boolean,
    val dateOfTvAiring: Instant?
) {
    /**
     * Hour of day in UTC, taken from whole hours since the epoch; the time zone is never applied.
     * For example, 106,200,000 ms is 29 whole hours, and 29 mod 24 gives 5 (05:30 UTC). Kotlin's
     * mod keeps the result in 0..23 even for negative input. Null when dateOfTvAiring is null.
     */
    val dateOfTvAiringIsolatedHours: Int?
        get() = dateOfTvAiring
            ?.toEpochMilliseconds()
            ?.toDuration(DurationUnit.MILLISECONDS)
            ?.inWholeHours
            ?.mod(24)
            ?.toInt()

    /**
     * Minute within the hour in UTC, from whole minutes since the epoch. For example, 106,200,000
     * ms is 1770 minutes, and 1770 mod 60 gives 30. Null when dateOfTvAiring is null.
     */
    val dateOfTvAiringIsolatedMinutes: Int?
        get() = dateOfTvAiring
            ?.toEpochMilliseconds()
            ?.toDuration(DurationUnit.MILLISECONDS)
            ?.inWholeMinutes
            ?.mod(60)
            ?.toInt()
}
