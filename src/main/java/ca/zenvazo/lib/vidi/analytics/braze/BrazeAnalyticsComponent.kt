/*
 * Turns video player heartbeats into Braze progress milestones at 0, 25, 50 and 75 percent, each
 * sent at most once per video. onEventPosted computes the percentage and checks it against
 * milestoneMap and isUserScrubbing. It then passes a new milestone to BrazeEventHandler for events
 * and to BrazeAttributeHandler for user attributes. A created event clears the map, and scrub
 * events pause and resume reporting.
 */
package ca.zenvazo.lib.vidi.analytics.braze

import android.content.Context
import android.os.Bundle

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.analytics.braze.Constants.MILESTONE_0
import ca.zenvazo.lib.vidi.analytics.braze.Constants.MILESTONE_25
import ca.zenvazo.lib.vidi.analytics.braze.Constants.MILESTONE_50
import ca.zenvazo.lib.vidi.analytics.braze.Constants.MILESTONE_75
import zenvazo.log.Log

import com.appboy.Appboy

internal class BrazeAnalyticsComponent(
    context: Context,
    private val isEnabledForLive: Boolean,
) : AnalyticsComponent {

    private val log = Log.getInstance(this::class.simpleName)

    private val brazeInstance = Appboy.getInstance(context)
    /**
     * When brazeInstance is null both handlers stay null, so milestones are still tracked but
     * nothing is sent.
     */
    private val attributeHandler: BrazeAttributeHandler? = brazeInstance?.run(::BrazeAttributeHandler)
    private val eventHandler: BrazeEventHandler? = brazeInstance?.run(::BrazeEventHandler)

    // Map Milestones
    private val milestoneMap = mutableMapOf(MILESTONE_75 to false,
        MILESTONE_50 to false, MILESTONE_25 to false, MILESTONE_0 to false)

    /**
     * Set between start and stop scrub events; while true no milestone fires and none is marked.
     */
    private var isUserScrubbing = false

    override fun getSupportedEvents() = mutableListOf("video_player_heartbeat",
        "video_player_created", "video_player_start_scrub", "video_player_stop_scrub")

    override fun onEventPosted(event: AnalyticsEvent?) {
        // Drops the whole event, scrub and created ones included, when its bundle is live and live
        // reporting is off; an event with no bundle passes.
        event?.bundle?.takeIf { it.isContentLive() && !isEnabledForLive }?.let { return }
        when (event?.name) {
            "video_player_heartbeat" -> event.bundle?.let { bundle ->
                val elapsedTime = bundle.getLong("elapsed_time", -1L)
                val duration = bundle.getLong("duration", -1L)
                // Whole percent, truncated: 90 elapsed of 120 gives 75, and 59 of 80 gives 73.
                val progress = elapsedTime.toDouble().div(duration).times(100).toInt()

                // Report 0% as the first played event
                // Note: the first 0% milestone fires only if the duration exceeds 60 and at least 60 have elapsed
                if (!isUserScrubbing && !milestoneMap.isReported(MILESTONE_0) &&
                    progress < MILESTONE_75 && duration > 60 && elapsedTime >= 60) {
                    log.d("first played event")
                    // Example: 60 elapsed of 200 gives 30, so this fires played for 0, and the
                    // same heartbeat then reports 25 below because 0 is now marked.
                    milestoneMap.update(MILESTONE_0)
                    eventHandler?.onMilestone(MILESTONE_0, bundle)
                }
                // Report other milestones
                bundle.getMilestone(progress)?.also { milestone ->
                    log.d("milestone: $milestone")
                    // Marks this milestone and every lower one, so jumping straight to 75 (as with
                    // 90 of 120) means 0, 25 and 50 never fire for this video.
                    milestoneMap.update(milestone)
                    if (milestone == MILESTONE_75) {
                        // On 75%, both event and attribute will be used
                        eventHandler?.onMilestone(milestone, bundle)
                        attributeHandler?.onMilestone(milestone, bundle)
                    } else {
                        // On other milestones, attribute will always be used
                        attributeHandler?.onMilestone(milestone, bundle)
                    }
                }
            }
            "video_player_created" -> milestoneMap.reset()
            "video_player_start_scrub" -> isUserScrubbing = true
            "video_player_stop_scrub" -> {
                isUserScrubbing = false
            }
        }
    }

    /**
     * 25 to 49 gives 25, 50 to 74 gives 50, 75 to 99 gives 75, and anything under 25 or at 100 and
     * above gives null.
     */
    private fun Bundle.getMilestone(progress: Int) = when (progress) {
        in MILESTONE_75 until 100 -> MILESTONE_75
        in MILESTONE_50 until MILESTONE_75 -> MILESTONE_50
        in MILESTONE_25 until MILESTONE_50 -> MILESTONE_25
        else -> null
    }?.takeUnless {
        // Note: milestones below 75% are held back until the 0% milestone has been reported
        isUserScrubbing || milestoneMap.isReported(it) || (it < MILESTONE_75 && !milestoneMap.isReported(MILESTONE_0))
    }

    private fun MutableMap<Int, Boolean>.isReported(milestone: Int) = this[milestone] ?: false

    /**
     * Report required milestones if they haven't been reported already
     */
    private fun MutableMap<Int, Boolean>.update(milestone: Int) {
        // filter builds a new map first, so writing flags back does not modify the map being
        // iterated.
        filter { (milestoneId, isFired) -> milestoneId <= milestone && !isFired }.forEach { this[it.key] = true }
    }

    private fun MutableMap<Int, Boolean>.reset() = forEach { (key) -> set(key, false) }

    /**
     * Two components count as equal when their Braze instances hash alike; all components without
     * an instance share -1.
     */
    override fun equals(other: Any?) =
        other is BrazeAnalyticsComponent && hashCode() == other.hashCode()

    override fun hashCode() = brazeInstance?.hashCode() ?: -1
}
