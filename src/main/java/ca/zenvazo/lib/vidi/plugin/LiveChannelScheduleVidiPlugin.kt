/*
 * Fetches a 12-hour live channel schedule when playback first starts, then tracks which scheduled
 * item is airing and reports it as a live-content Info bundle through the plugin callback. A
 * first-play PLAYING event triggers getLiveChannelSchedule, which stores the result in
 * liveSchedule and calls whatsPlayingNow. That method scans the items, reports the current show or
 * an empty entry, and arms a one-shot heartbeat for the next change. onHeartBeat then rescans, and
 * when no later item remains a new window is fetched. setCallback must receive a non-null callback
 * before any result is delivered, and release drops both the analytics and the heartbeat
 * registrations.
 */
package ca.zenvazo.lib.vidi.plugin

import android.os.Bundle

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.shared.heartbeat.Heartbeat
import ca.zenvazo.lib.shared.heartbeat.HeartbeatProvider
import zenvazo.capi.affiliates.CapiChannelAffiliateSchedule
import zenvazo.capi.affiliates.CapiChannelAffiliateSchedules
import ca.zenvazo.lib.vidi.player.info.Info
import ca.zenvazo.lib.vidi.player.info.LiveContentInfo
import ca.zenvazo.lib.vidi.player.metadata.ContentRating
import ca.zenvazo.lib.vidi.player.metadata.Rating
import ca.zenvazo.lib.vidi.player.utils.PlayerUtil
import zenvazo.log.Log
import ca.zenvazo.lib.vidi.video.NetworkService

import java.text.ParseException
import java.util.Calendar
import java.util.TimeZone

import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [VidiPlugin] to populate the live [Info] stream.
 *
 * @property isBond Whether the request is made for bond.
 * @property channelId The channel guid.
 * @property channelCode The channel code, used instead of [channelId] for bond requests.
 * @property channelName The name of the channel.
 * @property scope The scope to launch coroutines within.
 * @property networkService The service used to fetch the live channel schedule.
 * @property channelAffiliateCode Optional channel affiliate code for the request.
 * @property capiChannelName Optional CAPI channel name for the request.
 */
internal class LiveChannelScheduleVidiPlugin(
    private val isBond: Boolean,
    private val channelId: String,
    private val channelCode: String?,
    private val channelName: String,
    private val scope: CoroutineScope,
    private val networkService: NetworkService,
    private val channelAffiliateCode: String?,
    private val capiChannelName: String?
) : VidiPlugin, AnalyticsComponent, Heartbeat.Listener {

    /**
     * Null means no schedule is held yet, and onEventPosted fetches only while it is null; later
     * replacements come only from fetches that whatsPlayingNow starts.
     */
    var liveSchedule: CapiChannelAffiliateSchedules? = null
    /**
     * Index where whatsPlayingNow starts scanning; it is reset to 0 for each fetched schedule and
     * moved to the matched item so earlier items are not rechecked.
     */
    var currentShowIndex = 0
    /**
     * Assigned only by setCallback, but read by updateCurrentShow, so delivering a result before a
     * callback is set throws UninitializedPropertyAccessException.
     */
    private lateinit var pluginCallback: VidiPlugin.Callback

    private val heartbeat: HeartbeatProvider = HeartbeatProvider.getInstance()

    //region VidiPlugin

    override fun getSupportedEvents(): List<String> {
        // Only the playing-state event is requested, and it is the only name onEventPosted
        // handles.
        return mutableListOf(
            VIDEO_PLAYER_STATE_PLAYING
        )
    }

    override fun initialize() {
        AnalyticsManagerProvider.getInstance().addAnalyticsComponent(this)
    }

    override fun release() {
        AnalyticsManagerProvider.getInstance().removeAnalyticsComponent(this)
        heartbeat.unregister(this)
    }

    override fun refresh(extras: Bundle?) { }

    override fun setCallback(callback: VidiPlugin.Callback?) {
        // A null callback is ignored, so any earlier callback stays in place.
        if (callback != null) { pluginCallback = callback }
    }

    //endregion


    //region AnalyticsComponent

    override fun onEventPosted(event: AnalyticsEvent) {
        when (event.name) {
            VIDEO_PLAYER_STATE_PLAYING -> {
                // Fetches only on the first play and only while no schedule is held, so replays
                // and resumes do not trigger a new request.
                if (liveSchedule == null && event.bundle.getBoolean(IS_FIRST_PLAY)) {
                    getLiveChannelSchedule()
                }
            }
        }
    }

    //endregion


    //region Heartbeat

    override fun onHeartBeat() {
        // Unregistering first makes every beat one-shot; whatsPlayingNow registers again with a
        // fresh delay when it needs one.
        heartbeat.unregister(this)
        whatsPlayingNow()
    }

    //endregion


    //region Private Methods

    private fun getLiveChannelSchedule() {
        try {
            // Request the schedule for the next 12 hours
            val calendar = Calendar.getInstance(TimeZone.getTimeZone(TIMEZONE_UTC))
            // The window runs from now to 12 hours later on a UTC calendar, so 20:00 yields an end
            // of 08:00 the next day.
            val now = PlayerUtil.getDateAsString(calendar.time, SCHEDULE_FORMAT_PATTERN) + "Z"
            calendar.add(Calendar.HOUR_OF_DAY, 12)
            val then = PlayerUtil.getDateAsString(calendar.time, SCHEDULE_FORMAT_PATTERN) + "Z"

            // Both time strings are computed before launch; the request and all result handling
            // run inside the coroutine.
            scope.launch {
                try {
                    // Bond uses the channel code, but falls back to channelId if the channel code is null
                    val updatedChannelId = if (isBond) channelCode ?: channelId else channelId

                    val response = networkService.getLiveChannelSchedule(
                        channelName = updatedChannelId,
                        startTime = now,
                        endTime = then,
                        isBond = isBond,
                        channelAffiliateCode = channelAffiliateCode,
                        capiChannelName = capiChannelName
                    )

                    if (response != null) {
                        liveSchedule = response
                        // The index is reset because it pointed into the previous items list.
                        currentShowIndex = 0
                        whatsPlayingNow()
                    } else {
                        // On a null response, and likewise on an exception, an empty entry is
                        // still delivered so listeners get a live Info carrying the channel name.
                        updateCurrentShow()
                        Log.getInstance(this::class.simpleName).e("GetLiveChannelSchedule call failed")
                    }
                } catch (e: Exception) {
                    Log.getInstance(this::class.simpleName).e("GetLiveChannelSchedule call failed")
                    updateCurrentShow()
                }
            }
        } catch (e: ParseException) {
            updateCurrentShow()
        }
    }

    private fun updateCurrentShow(
        currentShowName: String? = null,
        startTime: String? = null,
        endTime: String? = null,
        ratings: Array<CapiChannelAffiliateSchedule.Rating>? = null
    ) {
        // With no arguments this reports only the channel name: the title becomes an empty string
        // and times and ratings stay null.
        val bundle = Bundle().apply {
            val liveContentInfo = LiveContentInfo(
                showTitle = currentShowName.orEmpty(),
                startTime = startTime,
                endTime = endTime,
                channelName = channelName,
                ratings = ratings?.toContentRatingMap()
            )

            putSerializable(BML_LIVE_INFO, Info.LiveContent(liveContentInfo))
        }

        pluginCallback.onResult(bundle, this)
    }

    private fun whatsPlayingNow() {
        // If no show schedules, update the current show with null values.
        if (liveSchedule?.items.isNullOrEmpty()) {
            updateCurrentShow()
            return
        }

        for (i in currentShowIndex until liveSchedule!!.items.size) {
            val currentShow = liveSchedule!!.items[i]

            // When now lies within this item, the beat is set for its end, rounded up by ceil,
            // e.g. 12.3 becomes 13.
            if (PlayerUtil.isTimeWithin(
                    currentShow.startTime,
                    currentShow.endTime,
                    SCHEDULE_FORMAT_PATTERN)) {

                heartbeat.register(
                    this,
                    ceil(
                        PlayerUtil.timeTillNextShow(currentShow.endTime, SCHEDULE_FORMAT_PATTERN).toDouble()
                    ).toInt()
                )
                currentShowIndex = i

                updateCurrentShow(
                    currentShowName = currentShow.getFormattedShowName(),
                    startTime = currentShow.startTime,
                    endTime = currentShow.endTime,
                    ratings = currentShow.ratings
                )
                return
            } else if (liveSchedule!!.items.size > i + 1) {
                val hasCommercialBreak = PlayerUtil.isTimeWithin(
                    currentShow.endTime,
                    liveSchedule!!.items[i + 1].startTime,
                    SCHEDULE_FORMAT_PATTERN)

                if (hasCommercialBreak) {
                    heartbeat.register(
                        this,
                        ceil(
                            PlayerUtil.timeTillNextShow(
                                liveSchedule!!.items[i + 1].startTime,
                                SCHEDULE_FORMAT_PATTERN).toDouble()
                        ).toInt()
                    )
                    // The index stays on the earlier item, so the next scan rechecks it and then
                    // finds the following item once it starts.
                    currentShowIndex = i
                    updateCurrentShow()
                    return
                }
            }
        }
        // No item covers the current time or a gap. If a later item exists, the next beat is timed
        // for its start; otherwise a fresh 12-hour window is requested.
        val nextShow = liveSchedule!!.items.drop(currentShowIndex).firstOrNull {
            // Items whose start has already passed give a non-positive value and are skipped.
            PlayerUtil.timeTillNextShow(it.startTime, SCHEDULE_FORMAT_PATTERN).toDouble() > 0
        }
        if (nextShow != null) {
            heartbeat.register(
                this,
                ceil(
                    PlayerUtil.timeTillNextShow(nextShow.startTime, SCHEDULE_FORMAT_PATTERN).toDouble()
                ).toInt()
            )
            updateCurrentShow()
            return
        }
        // A new fetch replaces liveSchedule and resets the index, after which the scan restarts
        // from the first item.
        getLiveChannelSchedule()
    }

    /**
     * Only AGVOT and QFR ratings are kept, each taken from the first element with that code; other
     * codes are dropped, and an empty array gives an empty map.
     */
    private fun Array<CapiChannelAffiliateSchedule.Rating>.toContentRatingMap(): Map<Rating.Type, Rating> {
        val ratingMap = mutableMapOf<Rating.Type, Rating>()

        firstOrNull { it.code == AGVOT }?.let {
            ratingMap[Rating.Type.AGVOT] = it.toContentRating()
        }

        firstOrNull { it.code == QFR }?.let {
            ratingMap[Rating.Type.QFR] = it.toContentRating()
        }

        return ratingMap
    }

    /**
     * The rating body is wrapped as a single-element list.
     */
    private fun CapiChannelAffiliateSchedule.Rating.toContentRating() =
        ContentRating(code, listOf(body))

    /**
     * Sports gives "Name - Title"; an Episode with season 2 and episode "5" gives "Name - S2 E5
     * Title", and without both numbers gives "Name - Title"; Show, Movie and any other type give
     * the name alone.
     */
    private fun CapiChannelAffiliateSchedule.getFormattedShowName(): String {
        return when (entityType) {
            "Show" -> name

            "Movie" -> name

            "Sports" -> "$name - $title"

            "Episode" -> {
                val joiner = StringBuilder().append(name).append(" -")
                if (!episodeNumber.isNullOrBlank() && seasonNumber != null) {
                    joiner.append(" S$seasonNumber E$episodeNumber")
                }
                joiner.append(" $title").toString()
            }

            else -> name
        }
    }

    //endregion

    companion object {
        private const val TIMEZONE_UTC = "UTC"
        private const val BML_LIVE_INFO = "bml_live_info"
        private const val QFR = "QFR"
        private const val AGVOT = "AGVOT"
        private const val VIDEO_PLAYER_STATE_PLAYING = "video_player_state_playing"
        private const val IS_FIRST_PLAY = "is_first_play"
        /**
         * The same pattern formats the request window and parses every schedule item's start and
         * end times.
         */
        private const val SCHEDULE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"
    }
}
