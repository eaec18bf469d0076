package ca.zenvazo.lib.vidi.analytics.comscore

import android.os.Bundle
import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata

private const val VOD_STATION_CODE = ComscoreAnalyticsComponent.VOD_STATION_CODE

// Analytics keys
private const val BRAND_NAME_KEY = "brand_name"
private const val CHANNEL_ID_KEY = "channel_id"
private const val VIDEO_ID_KEY = "video_id"
private const val DURATION_KEY = "duration"
private const val DESTINATION_KEY = "destination"
private const val SHOW_NAME_KEY = "show_name"
private const val SEASON_NUMBER_KEY = "season_no"
private const val EPISODE_NUMBER_KEY = "episode_no"
private const val MEDIA_ID_KEY = "media_id"
private const val EPISODE_NAME_KEY = "episode_name"
private const val GENRE_KEY = "genre"
private const val BROADCAST_TIME_KEY = "broadcast_time"
private const val VIDEO_RESOLUTION_KEY = "video_resolution"
private const val IS_LIVE_KEY = "is_live"
private const val TOTAL_SEGMENTS = "totalSegments"
private const val CURRENT_SEGMENT = "segmentsNumber"
private const val ELAPSED_TIME_KEY = "elapsed_time"
private const val AD_DURATION_KEY = "ad_duration"
private const val AD_ID_KEY = "ad_id"
private const val AD_TITLE_KEY = "ad_title"
private const val CAPI_MEDIA_TYPE_KEY = "capi_media_type"
private const val AD_ROLL_KEY = "roll"

/**
 * Placeholder sent when a value is absent: used for the show info and the on-demand station code.
 */
const val UNKNOWN_FIELD = "*null"

// Media classification types
const val LIVE_MEDIA_CLASSIFICATION = "vc13"
const val SHORT_CONTENT_MEDIA_CLASSIFICATION = "vc11"
const val LONG_CONTENT_MEDIA_CLASSIFICATION = "vc12"
const val PRE_ROLL_MEDIA_CLASSIFICATION = "va11"
const val MID_ROLL_MEDIA_CLASSIFICATION = "va12"
const val POST_ROLL_MEDIA_CLASSIFICATION = "va13"

/**
 * Incoming durations and elapsed time are in seconds; the Comscore fields take milliseconds.
 */
const val MILLIS_IN_SEC = 1000
const val SHORT_FORM_CONTENT_DURATION_SECONDS = 600 // i.e. 10 min

/**
 * Null when the key is absent or its value is null; non-string values go through toString, so an
 * Int 12 becomes "12".
 */
fun Bundle.getValue(key: String): String? =
        if (containsKey(key)) get(key)?.toString() else null

/** Indicate whether the current content is live. */
val Bundle.isContentLive: Boolean
    get() = getBoolean(IS_LIVE_KEY, false)

/** Timestamp of current playhead position in milliseconds. */
val Bundle?.position: Long
    get() = if (this != null && containsKey(ELAPSED_TIME_KEY)) {
        // Seconds to milliseconds, e.g. elapsed_time 12 gives 12000. A null bundle or missing key
        // gives -1.
        getLong(ELAPSED_TIME_KEY) * MILLIS_IN_SEC
    } else {
        -1
    }

/**
 * Throws if the stored value is not an Int, as with getIntValue.
 */
val Bundle.totalSegments: Int?
    get() = getIntValue(TOTAL_SEGMENTS)

val Bundle.adMetadata: AdvertisementMetadata
    get() {
        // The content metadata from this same bundle is attached, so ad events also carry the show
        // fields.
        val builder = AdvertisementMetadata.Builder()

        // MediaType - This method should be used to indicate the content being tracked.
        builder.mediaType(getMediaType(isAd = true))

        // RelatedContentMetadata: links the ad to its content
        builder.relatedContentMetadata(contentMetadata)

        // UniqueId of the ad
        getValue(AD_ID_KEY)?.let { builder.uniqueId(it) }

        // Duration of the Ad or progression of the Ad. This value must be provided in milliseconds.
        builder.length(getClipDuration(isAd = true))

        // This needs to be set to false when tracking Video
        builder.classifyAsAudioStream(false)

        // Title of the ad
        getValue(AD_TITLE_KEY)?.let { builder.title(it) }

        // Video Width and Height in pixels
        videoResolution?.let { builder.videoDimensions(it.first, it.second) }

        return builder.build()
    }

val Bundle.contentMetadata: ContentMetadata
    get() {
        // Read once and reused for the station code and to drop program and episode titles on live
        // streams.
        val isContentLive = isContentLive
        val publisherName = getValue(BRAND_NAME_KEY)

        return ContentMetadata.Builder().apply {

            // Without capi_media_type no media type is set on the content metadata.
            if (containsKey((CAPI_MEDIA_TYPE_KEY))) {
                // MediaType - This method should be used to indicate the content being tracked.
                mediaType(getMediaType(isAd = false))
            }

            // UniqueId of the content video.
            uniqueId(getValue(VIDEO_ID_KEY))

            // Duration of the content or progression of the content. This value must be provided
            // in milliseconds.
            length(getClipDuration(isAd = false))

            // Property C3. The value is defined to be the Publisher Name or an alias of it.
            dictionaryClassificationC3(publisherName)

            // Property C4. The destination.
            dictionaryClassificationC4(getValue(DESTINATION_KEY))

            // Property C6. The formatted show, season and episode info.
            dictionaryClassificationC6(formattedShowInfo)

            // StationTitle is set to the publisher name (as set in C3).
            stationTitle(publisherName)

            // StationCode for live content is the channel id.
            // StationCode for on-demand content is the VOD station code, or '*null' if not
            // provided by the calling application.
            val channelId = getInt(CHANNEL_ID_KEY)
            // The VOD station code is read from the event bundle under the key defined on the
            // component.
            val vodStationCode = getString(VOD_STATION_CODE, UNKNOWN_FIELD)
            // A missing channel_id reads as 0, so on-demand content and live content without a
            // channel both fall back to the VOD code.
            val isLiveContent = channelId > 0 && isContentLive
            stationCode(if (isLiveContent) channelId.toString() else vodStationCode)

            // Same as StationTitle
            publisherName(publisherName)

            // Program name.
            getValue(SHOW_NAME_KEY)?.let {
                // Live content gets no program title.
                val programTitle = it.takeUnless { isContentLive }
                programTitle?.let { programTitle -> programTitle(programTitle) }
            }

            // Program identifier.
            getValue(MEDIA_ID_KEY)?.let { programId(it) }

            // Episode name.
            getValue(EPISODE_NAME_KEY)?.let {
                // Live content gets no episode title.
                val episodeTitle = it.takeUnless { isContentLive }
                episodeTitle?.let { episodeTitle ->
                    episodeTitle(episodeTitle)
                }
            }

            // Episode identifier.
            getValue(EPISODE_NUMBER_KEY)?.let { episodeNumber(it) }

            // Season identifier.
            getValue(SEASON_NUMBER_KEY)?.let { episodeSeasonNumber(it) }

            // Episode number.
            getInt(EPISODE_NUMBER_KEY).takeIf { it > 0 }?.let { episodeNumber(it.toString()) }

            // Genre name.
            getValue(GENRE_KEY)?.let { genreName(it) }

            // Time of airing. The scheduled time when the video is broadcast.
            formattedBroadcastTime?.let { airingTime ->
                timeOfTvAiring(airingTime.first, airingTime.second)
            }

            // Video Width and Height in pixels.
            videoResolution?.let { videoResolution ->
                videoDimensions(
                    videoResolution.first, videoResolution.second
                )
            }

            // Only set when the bundle holds totalSegments.
            totalSegments?.let {
                totalSegments(it)
            }
        }.build()
    }

/**
 * Returns the media type for the content to be streamed. If the stream is an ad,
 * `isAd` must be specified as true.
 */
fun Bundle.getMediaType(isAd: Boolean) =
        if (getBoolean(IS_LIVE_KEY)) {
            // live ad / live content
            if (isAd) 221 else 113
        } else {
            // The live flag is checked first, so a live ad is always 221, whatever its roll.
            if (isAd) {
                when (getString(AD_ROLL_KEY, "")) {
                    "pre_roll" -> 211
                    "mid_roll" -> 212
                    "post_roll" -> 213
                    else -> 200 // other ad
                }
            } else {
                // Only a null capi_media_type gives 100; any unlisted value counts as short form
                // (111).
                when (getValue(CAPI_MEDIA_TYPE_KEY)) {
                    null -> 100 // other content
                    "feature" -> 112 // long form on demand
                    "stream" -> 113 // live
                    else -> 111 // short form on demand
                }
            }
        }

/**
 * Helper function to return the appropriate duration to be used for the clip length field.
 * Returns the duration in milliseconds based off of the unit of the duration value passed into
 * track events by the calling application. If the stream is an ad, `isAd` must be
 * specified as true.
 */
fun Bundle.getClipDuration(isAd: Boolean) = if (isAd) {
    (getDouble(AD_DURATION_KEY) * MILLIS_IN_SEC).toLong()
} else {
    // Whole seconds only: the duration is read as a Long, while ad_duration is a Double, e.g. 15.5
    // gives 15500.
    getLong(DURATION_KEY) * MILLIS_IN_SEC
}

/** Returns the appropriate video resolution settings as a pair of width and height in pixels. */
val Bundle.videoResolution: Pair<Int, Int>?
    get() {
        // Expects "width,height", e.g. "1920,1080" gives (1920, 1080); parts that are not all
        // digits are dropped before indexing.
        val resolution = getValue(VIDEO_RESOLUTION_KEY)?.split(",")?.filter {
            it.matches("\\d+".toRegex())
        }
        return resolution?.takeIf { it.size > 1 }?.let { result ->
            Pair(result[0].toInt(), result[1].toInt())
        }
    }

/**
 * Formats the show info as:
 * <Show Name>-S<Season Number>-E<Episode Number>
 * Returns the formatted show info or "*null".
 */
val Bundle.formattedShowInfo: String
    get() = getString(SHOW_NAME_KEY, null)?.let { showName ->
        val season = getInt(SEASON_NUMBER_KEY).let { if (it > 9) "$it" else "0$it" }
        // Numbers are padded to two digits; a missing key reads as 0, e.g. "Show", 3, 12 gives
        // "Show-S03-E12" and no season gives "S00".
        val episode = getInt(EPISODE_NUMBER_KEY).let { if (it > 9) "$it" else "0$it" }
        "$showName-S$season-E$episode"
    } ?: UNKNOWN_FIELD

/**
 * Returns the broadcast time as a pair of hour and minute, or null.
 */
val Bundle.formattedBroadcastTime: Pair<Int, Int>?
    get() = getString(BROADCAST_TIME_KEY)?.let { broadcastTime ->
        broadcastTime.split(":").dropLastWhile { time ->
            time.isEmpty() && !time.matches(
                "\\d+".toRegex()
            )
        }.let { time ->
            if (time.size > 1) {
                time[0].toIntOrNull()?.let { hour ->
                    time[1].toIntOrNull()?.let { minute -> Pair(hour, minute) }
                }
            } else null
        }
    }

/**
 * Throws if the stored value is not an Int.
 */
val Bundle.currentSegment: Int?
    get() = getIntValue(CURRENT_SEGMENT)

/**
 * The cast requires an Int value; other types throw ClassCastException rather than returning null.
 */
fun Bundle.getIntValue(key: String) = if (containsKey(key)) get(key) as Int else null
