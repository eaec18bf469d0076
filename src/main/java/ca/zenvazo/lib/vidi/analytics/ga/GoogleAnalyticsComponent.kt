/*
 * Turns generic analytics events into Google Analytics events and sends them through the injected
 * Tracker. onEventPosted delegates to getNotifyTrackerAndGoogleEvents, which changes per-instance
 * state across calls. That state covers the start percentage for watch milestones, a scrub flag
 * that suspends milestones until the next playing event, one sent flag per milestone, and a
 * heartbeat-driven counter timing how long a pause ad stays visible. Events go out only when the
 * returned flag is true, so state-only events such as scrub or replay never reach the tracker.
 */
package ca.zenvazo.lib.vidi.analytics.ga

import android.os.Bundle

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.shared.heartbeat.Heartbeat
import ca.zenvazo.lib.shared.heartbeat.HeartbeatProvider
import ca.zenvazo.lib.vidi.analytics.ga.GoogleAnalyticsEvent.*

import com.google.android.gms.analytics.Tracker

class GoogleAnalyticsComponent(private val tracker: Tracker, private val trackerKey: String = "") : AnalyticsComponent {

  /**
   * Percentage of the video already played when playback first started; a milestone is reported
   * only if this value is at or below it.
   */
  private var firstPlayPercentage = 0.0
  private var resetFirstPlayPercentage = false

  private var videoWatch30Sent = false
  private var videoWatch50Sent = false
  private var videoWatch70Sent = false

  /**
   * Counts heartbeats while the pause ad is shown. The isRegistered guard means repeated
   * pause_ad_started events subscribe only once.
   */
  private val pauseAdTracker = object : Heartbeat.Listener {

    var isDisplayed = false
    private var isRegistered = false

    // Setting the counter back to 0 also unsubscribes, so counting stops until the next
    // pause_ad_started.
    var timer = 0
      set(value) {
        field = value
        if (value == 0) {
          unregister()
        }
      }

    override fun onHeartBeat() {
      if (isDisplayed) timer++
    }

    fun register() {
      if (!isRegistered) {
        isRegistered = true
        HeartbeatProvider.getInstance().register(this, 1)
      }
    }

    fun unregister() {
      if (isRegistered) {
        HeartbeatProvider.getInstance().unregister(this)
        isRegistered = false
      }
    }
  }

  override fun onEventPosted(event: AnalyticsEvent) {
    val (notifyTracker, events) = getNotifyTrackerAndGoogleEvents(event)

    if (notifyTracker) {
      events.forEach { googleAnalyticsEvent -> tracker.send(googleAnalyticsEvent) }
    }
  }

  internal data class Result(val notifyTracker: Boolean, val events: List<GoogleAnalyticsEvent>)

  /**
   * Kept apart from sending, so the mapping and its state changes can be exercised without posting
   * to the Tracker.
   */
  internal fun getNotifyTrackerAndGoogleEvents(event: AnalyticsEvent): Result {
    val bundle = event.bundle
    var notifyTracker = false

    val isFirstPlay = bundle?.getBoolean("is_first_play") ?: false
    val elapsedTime = bundle?.getLong("elapsed_time", -1) ?: -1
    val duration = bundle?.getLong("duration", -1) ?: -1

    /**
     * Any event flagged as first play re-bases the start percentage. For example, elapsed 40 of
     * duration 100 gives 40.0, after which the 30% milestone can no longer fire.
     */
    if (isFirstPlay) {
      firstPlayPercentage = (elapsedTime.toDouble() / duration) * 100
    }

    val events = arrayListOf<GoogleAnalyticsEvent>()

    when (event.name) {
      "control_info_click" -> events.add(EVENT_INFO).also { notifyTracker = true }
      "control_loe_click" -> events.add(EVENT_LOE).also { notifyTracker = true }
      "control_pause_click" -> events.add(EVENT_PAUSE).also { notifyTracker = true }
      "control_rewind_click" -> events.add(EVENT_REWIND).also { notifyTracker = true }
      "control_forward_click" -> events.add(EVENT_FORWARD).also { notifyTracker = true }
      "control_chromecast_click" -> events.add(EVENT_CHROMECAST).also { notifyTracker = true }
      "control_closed_caption_on_click" -> events.add(EVENT_CC_ON).also { notifyTracker = true }
      "control_closed_caption_off_click" -> events.add(EVENT_CC_OFF).also { notifyTracker = true }
      "control_zoom_on_click" -> events.add(EVENT_ZOOM_ON).also { notifyTracker = true }
      "control_zoom_off_click" -> events.add(EVENT_ZOOM_OFF).also { notifyTracker = true }
      "video_player_state_playing" -> {
        // After a scrub, the first playing event takes the new position as the start point and
        // re-enables milestones.
        if (resetFirstPlayPercentage) {
          firstPlayPercentage = (elapsedTime.toDouble() / duration) * 100
          resetFirstPlayPercentage = false
        }

        if (isFirstPlay) events.add(EVENT_PLAY_UNIQUE)

        val pauseAdEvent = getPauseAdEvent(pauseAdTracker.timer)

        // A counted pause-ad duration is reported on resume and the counter cleared; otherwise the
        // event is sent only for a first play.
        if (pauseAdEvent != null) {
          events.add(pauseAdEvent)
          pauseAdTracker.isDisplayed = false
          pauseAdTracker.timer = 0
          notifyTracker = true
        } else {
          notifyTracker = isFirstPlay
        }
      }
      "video_player_heartbeat" -> {
        if (!resetFirstPlayPercentage) {
          val progress = (elapsedTime.toDouble() / duration) * 100
          val firstPlayProgress = firstPlayPercentage
          // Only the first matching branch runs per heartbeat, highest first. A jump from 20% to
          // 75% sends the 70 event now, then the 50 and 30 events on the following heartbeats.
          when {
            !videoWatch70Sent && firstPlayProgress <= 70 && progress >= 70 -> {
              events.add(EVENT_VIDEO_WATCH_70)
              notifyTracker = true
              videoWatch70Sent = true
            }

            !videoWatch50Sent && firstPlayProgress <= 50 && progress >= 50 -> {
              events.add(EVENT_VIDEO_WATCH_50)
              notifyTracker = true
              videoWatch50Sent = true
            }

            !videoWatch30Sent && firstPlayProgress <= 30 && progress >= 30 -> {
              events.add(EVENT_VIDEO_WATCH_30)
              notifyTracker = true
              videoWatch30Sent = true
            }
          }
        }
      }
      "video_player_stop_scrub" -> resetFirstPlayPercentage = true
      "video_player_replay" -> {
        // Clears only the sent flags; the start percentage keeps its last value.
        videoWatch30Sent = false
        videoWatch50Sent = false
        videoWatch70Sent = false
      }
      "video_player_destroyed" -> {
        // Destruction flushes any pause-ad time still counted, then unsubscribes in every case.
        val pauseAdEvent = getPauseAdEvent(pauseAdTracker.timer)

        if (pauseAdEvent != null) {
          events.add(pauseAdEvent)
          pauseAdTracker.isDisplayed = false
          pauseAdTracker.timer = 0
          notifyTracker = true
        }
        pauseAdTracker.unregister()
      }
      "pause_ad_started" -> pauseAdTracker.register()
      "pause_ad_displayed", "pause_ad_hidden" -> pauseAdTracker.isDisplayed = event.name == "pause_ad_displayed"
      "activity_on_pause" -> pauseAdTracker.unregister()
    }

    return Result(notifyTracker, events)
  }

  override fun getSupportedEvents(): List<String> {
    return listOf(
      "control_pause_click",
      "control_info_click",
      "control_loe_click",
      "control_chromecast_click",
      "control_forward_click",
      "control_rewind_click",
      "control_zoom_on_click",
      "control_zoom_off_click",
      "control_closed_caption_on_click",
      "control_closed_caption_off_click",
      "video_player_state_playing",
      "video_player_heartbeat",
      "video_player_stop_scrub",
      "video_player_replay",
      "video_player_destroyed",
      "pause_ad_started",
      "pause_ad_displayed",
      "pause_ad_hidden",
      "activity_on_pause",
      "activity_on_resume"
    )
  }

  override fun equals(other: Any?): Boolean {
    // Equality depends only on the hash of trackerKey, so components built with the same key
    // compare equal.
    return other is GoogleAnalyticsComponent && this.hashCode() == other.hashCode()
  }

  override fun hashCode(): Int {
    return trackerKey.hashCode()
  }

  /**
   * Buckets the heartbeat count. For example, 7 falls in 6..30 and gives EVENT_PAUSE_AD_30S, while
   * 0 gives no event.
   */
  private fun getPauseAdEvent(timer: Int): GoogleAnalyticsEvent? {
    return when (timer) {
      0 -> null
      in 1..5 -> EVENT_PAUSE_AD_5S
      in 6..30 -> EVENT_PAUSE_AD_30S
      in 31..60 -> EVENT_PAUSE_AD_60S
      in 61..90 -> EVENT_PAUSE_AD_90S
      in 91..120 -> EVENT_PAUSE_AD_120S
      else -> EVENT_PAUSE_AD_PLUS_120S
    }
  }
}
