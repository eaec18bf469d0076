/*
 * Forwards player lifecycle events to an Adobe MediaHeartbeat and builds the media object for each
 * session from a Bundle of video extras. A heartbeat must be supplied through setMediaHeartbeat
 * first. Until then, or after it is set to null, every track call does nothing. Starting a session
 * attaches standard metadata taken from the bundle and the shared analytics extras.
 */
package ca.zenvazo.lib.vidi.analytics.videoheartbeat

import android.os.Bundle
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import com.adobe.primetime.va.simple.MediaHeartbeat
import com.adobe.primetime.va.simple.MediaObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AdobeContentTracking {

    /**
     * While null, each track method silently skips its call.
     */
    private var mediaHeartbeat: MediaHeartbeat? = null

    fun setMediaHeartbeat(mediaHeartbeat: MediaHeartbeat?) {
        this.mediaHeartbeat = mediaHeartbeat
    }

    fun onTrackSessionStarted(extras: Bundle, customData: Map<String, String>) {
        mediaHeartbeat?.trackSessionStart(getMediaObject(extras), customData)
    }

    fun onTrackPlay() {
        mediaHeartbeat?.trackPlay()
    }

    fun onTrackPause() {
        mediaHeartbeat?.trackPause()
    }

    fun onTrackComplete() {
        // Completion is reported before the session is closed, so a finished video needs no
        // separate onTrackSessionEnded call.
        mediaHeartbeat?.let {
            it.trackComplete()
            it.trackSessionEnd()
        }
    }

    fun onTrackSessionEnded() {
        mediaHeartbeat?.trackSessionEnd()
    }

    fun getMediaObject(bundle: Bundle): MediaObject {
        val duration = bundle.getLong("duration", 0L)
        var mediaType = bundle.getString("media_type", "")
        val capiMediaType = bundle.getString("capi_media_type", "")
        // For example, "stream" with capi_media_type "linear" gives "linear", "stream" with any
        // other value gives "live", and anything else, including a missing key, gives "vod".
        mediaType = when {
            mediaType.equals("stream", ignoreCase = true) -> if (capiMediaType.equals("linear", ignoreCase = true)) {
                "linear"
            } else "live"
            else -> "vod"
        }
        // Streams report a fixed length of one day in seconds
        val len = if (mediaType != "vod") 86400.0 else duration.toDouble()
        // Name and id are read with getString without defaults, so they are null when their keys
        // are absent.
        val mediaData: MediaObject = MediaHeartbeat.createMediaObject(
            bundle.getString("omniture"),
            bundle.getString("video_id"),
            len,
            mediaType
        )
        mediaData.setValue("media_standard_content_metadata", getStandardData(bundle))
        return mediaData
    }

    private fun getStandardData(bundle: Bundle): HashMap<String, String> {
        val standardData = HashMap<String, String>()

        // 1.airdate
        val broadcastDate = bundle.getString("broadcast_date", "")
        standardData["a.media.airDate"] = broadcastDate

        // 2.daypart
        val dayPart = SimpleDateFormat("EEEE h:mm aa", Locale.getDefault()).format(Date()).lowercase(Locale.getDefault())
        // Uses the device's current time at session start, not the air time, e.g. "monday 8:05 pm"
        // in an English locale.
        standardData["a.media.dayPart"] = dayPart

        // 3.episode
        val episodeNumber = bundle.getInt("episode_no")
        // getInt returns 0 for a missing key, so the episode is left out unless it is positive.
        // Season below is always written, as "0" when missing.
        if (episodeNumber > 0) {
            standardData["a.media.episode"] = episodeNumber.toString()
        }

        // 4.genre
        val genre = bundle.getString("genre", "")
        standardData["a.media.genre"] = genre

        // 5.originator
        val originator = bundle.getString("originator", "")
        standardData["a.media.originator"] = originator

        // 6.season
        val season = bundle.getInt("season_no", 0).toString()
        standardData["a.media.season"] = season

        // 7.show
        val showName = bundle.getString("show_name", "")
        standardData["a.media.show"] = showName

        // 8.show type
        var showType = "3"
        val mediaType = bundle.getString("media_type", "")
        // Reads the raw media_type, not the value remapped in getMediaObject: episode gives "0",
        // promo "1", any value in Constants.SHOWTYPE_CLIP "2", and all others "3".
        if (mediaType.equals("episode", ignoreCase = true)) {
            showType = "0"
        } else if (mediaType.equals("promo", ignoreCase = true)) {
            showType = "1"
        } else if (Constants.SHOWTYPE_CLIP.contains(mediaType.lowercase(Locale.getDefault()))) {
            showType = "2"
        }
        standardData["a.media.type"] = showType

        // 9.network
        standardData["a.media.network"] =  bundle.getString("brand_name", "")

        // 10.mvpd
        val obtManagerProvider = AnalyticsManagerProvider.getInstance()
        var mvpd = ""
        // Stays empty when the shared extras or their authentication_bdu entry are absent.
        obtManagerProvider.getExtras()?.getString("authentication_bdu")?.let{mvpd = it}
        standardData["a.media.pass.mvpd"] = mvpd

        // 11.media ID
        val mediaId = bundle.getInt("media_id")
        // A missing or non-positive media_id leaves the asset out.
        if (mediaId > 0) {
            standardData["a.media.asset"] = mediaId.toString()
        }

        return standardData
    }

}
