/*
 * Turns the IMA SDK's ad event, ad error and ad progress callbacks into values on shared
 * BehaviorSubjects and calls to the host's callbacks. Every ad event first emits a telemetry
 * event, then its type decides what is set: the ad event, the player state, the current ad content
 * or the ad-break counters. The hasStartedPlayingAds flag is set on STARTED and cleared on
 * COMPLETED and on errors. It decides whether PAUSED and RESUMED change the player state. Progress
 * updates are turned from milliseconds into whole seconds.
 */
package ca.zenvazo.jasper.common

import ca.zenvazo.jasper.common.ui.JasperPlayerViewInterface
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperIMAParameters
import ca.zenvazo.jasper.player.models.ad.JasperAdBreakContent
import ca.zenvazo.jasper.player.models.ad.JasperAdBreakType
import ca.zenvazo.jasper.player.models.ad.JasperAdContent
import ca.zenvazo.jasper.player.models.ad.JasperAdErrorContent
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdErrorTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdErrorTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdNonCriticalTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdNonCriticalTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import kotlin.math.roundToLong

/**
 * Acts as the IMA ad event listener, ad error listener and video ad player callback at once, so
 * one instance should be registered for all three.
 */
class ExoPlayerAdEventListener(
    private val jasperPlayerView: JasperPlayerViewInterface,
    private val currentAdContent: BehaviorSubject<JasperAdContent>,
    private val playerState: BehaviorSubject<JasperPlayerState>,
    private val adEvent: BehaviorSubject<JasperAdEvent>,
    private val adBreakCurrentTime: BehaviorSubject<Long>,
    private val adBreakDuration: BehaviorSubject<Long>,
    private val adBreakTotalAds: BehaviorSubject<Int>,
    private val adBreakAdPosition: BehaviorSubject<Int>,
    private val analyticsTelemetryEvent: BehaviorSubject<JasperTelemetryEvent>,
    private val onAdsInitialized: () -> Unit,
    private val onAdsFinishedPlaying: () -> Unit,
    private val onAdsLoaded: () -> Unit,
    private val imaParameters: JasperIMAParameters?
) :
    AdEvent.AdEventListener,
    AdErrorEvent.AdErrorListener,
    BaseVideoAdPlayerCallback {
    /**
     * Guards onAdsInitialized so it runs only on the first LOADED event seen by this instance, and
     * never again after that.
     */
    private var adsInitialized = false

    /**
     * True from an ad's STARTED event until COMPLETED, an ad error, or an adPlayError or
     * adLoadError LOG event.
     */
    private var hasStartedPlayingAds: Boolean by atomic(false)

    override fun onAdError(adErrorEvent: AdErrorEvent) {
        // Cleared first, so that any PAUSED or RESUMED event arriving after the error leaves the
        // player state alone.
        hasStartedPlayingAds = false
        sendAdErrorTelemetryEvent(adErrorEvent)
        JasperLogger.getInstance().e("ExoPlayerAdEventListener.onAdError", "IMA ${adErrorEvent.error}")
        // When there are no IMA parameters the tag falls back to an empty string, and a null error
        // message does the same.
        adEvent.value = JasperAdEvent.AdError(
            JasperAdErrorContent(
                tag = imaParameters?.adTag ?: "",
                code = adErrorEvent.error.errorCode.name,
                message = adErrorEvent.error.message ?: ""
            )
        )
    }

    override fun onAdEvent(adEvent: AdEvent) {
        // Runs for every event type, including those the when block ignores, so telemetry sees the
        // raw IMA stream.
        sendAdTelemetryEvent(adEvent)

        when (adEvent.type) {
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                // The break content comes from the pod info of the event's ad; its ad count is
                // also published on its own on adBreakTotalAds.
                val adBreakStartedEvent = JasperAdEvent.AdBreakStarted(buildAdBreakContentFromAdEvent(adEvent))
                this.adEvent.value = adBreakStartedEvent
                adBreakTotalAds.value = adBreakStartedEvent.content.adCount
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                // The host callback runs before AdBreakEnded is emitted, so observers of that
                // event see the callback's work already done.
                onAdsFinishedPlaying()
                this.adEvent.value = JasperAdEvent.AdBreakEnded
            }
            AdEvent.AdEventType.TAPPED -> {
                jasperPlayerView.showOrHideAdOverlay()
            }
            AdEvent.AdEventType.STARTED -> {
                hasStartedPlayingAds = true

                // The current ad content is published before AdStarted, so a subscriber reacting
                // to AdStarted can read the new ad from currentAdContent.
                val currentAdContent = buildAdContentFromAdEvent(adEvent)
                this.currentAdContent.value = currentAdContent

                this.adEvent.value = JasperAdEvent.AdStarted(currentAdContent)
                playerState.value = JasperPlayerState.PLAYING_AD
            }
            AdEvent.AdEventType.COMPLETED -> {
                hasStartedPlayingAds = false

                this.adEvent.value = JasperAdEvent.AdEnded
                // Resets to the noAd placeholder, so currentAdContent never holds an ad that has
                // finished.
                currentAdContent.value = JasperAdContent.noAd
            }
            AdEvent.AdEventType.PAUSED -> {
                // The return leaves onAdEvent, so a pause that comes before any ad has started
                // does not set PAUSED_AD.
                if (!hasStartedPlayingAds) return
                playerState.value = JasperPlayerState.PAUSED_AD
            }
            AdEvent.AdEventType.RESUMED -> {
                if (!hasStartedPlayingAds) return
                playerState.value = JasperPlayerState.PLAYING_AD
            }
            AdEvent.AdEventType.LOADED -> {
                onAdsLoaded()
                // onAdsLoaded runs on every LOADED event, but onAdsInitialized runs only once,
                // guarded by this flag.
                if (!adsInitialized) {
                    onAdsInitialized()
                    adsInitialized = true
                }
                val positionInAdBreak = getPositionInAdBreak(adEvent)
                adBreakAdPosition.value = positionInAdBreak
            }
            AdEvent.AdEventType.ICON_TAPPED -> {
                jasperPlayerView.pause()
            }
            AdEvent.AdEventType.CLICKED -> {
                this.adEvent.value = JasperAdEvent.AdClickThrough
                jasperPlayerView.pause()
            }
            AdEvent.AdEventType.LOG -> {
                // LOG events are acted on only when adData's type is adPlayError or adLoadError; a
                // missing type key gives null, which is not in the list.
                if (adEvent.adData["type"] in listOf(
                        "adPlayError",
                        "adLoadError"
                    )
                ) {
                    JasperLogger.getInstance().e("ExoPlayerAdEventListener error", "${adEvent.adData}")
                    hasStartedPlayingAds = false
                    // If the key is missing, the code and message fall back to "Unknown" before
                    // they go to telemetry.
                    val errorCode = adEvent.adData["errorCode"] as String? ?: "Unknown"
                    val errorMessage = adEvent.adData["errorMessage"] as String? ?: "Unknown"
                    sendNonCriticalAdErrorTelemetryEvent(errorCode, errorMessage)
                }
            }
            else -> {
                // No action required
            }
        }
    }

    private fun buildAdContentFromAdEvent(adEvent: AdEvent): JasperAdContent {
        // The IMA duration in seconds is cut down to a whole number before it is scaled. For
        // example, 15.7 s becomes 15 and then 15000 ms.
        return JasperAdContent(
            id = adEvent.ad.adId,
            tag = imaParameters?.adTag ?: "",
            durationInMs = adEvent.ad.duration.toLong() * 1000,
            adBreakOwnerType = getAdBreakTypeFromAdEvent(adEvent),
            positionInAdBreak = getPositionInAdBreak(adEvent),
            title = adEvent.ad.title,
            advertiserName = adEvent.ad.advertiserName
        )
    }

    /**
     * The ad's position within its pod, as IMA reports it. It is used both for the ad content and
     * for adBreakAdPosition on LOADED.
     */
    private fun getPositionInAdBreak(adEvent: AdEvent) = adEvent.ad.adPodInfo.adPosition

    private fun buildAdBreakContentFromAdEvent(adEvent: AdEvent): JasperAdBreakContent {
        // maxDuration is cut down to whole seconds the same way, so 30.5 s becomes 30000 ms.
        return JasperAdBreakContent(
            tag = imaParameters?.adTag ?: "",
            adCount = adEvent.ad.adPodInfo.totalAds,
            durationInMs = adEvent.ad.adPodInfo.maxDuration.toLong() * 1000,
            type = getAdBreakTypeFromAdEvent(adEvent)
        )
    }

    private fun sendAdTelemetryEvent(adEvent: AdEvent) {
        // Wraps the raw IMA event, with a fixed debug message, in a generic ad telemetry event.
        analyticsTelemetryEvent.value = JasperPlatformAdTelemetryEvent(
            type = JasperPlatformAdTelemetryEventType.AD,
            properties = JasperPlatformAdTelemetryEventProperties(debugMessage = "Android IMA ad event", event = adEvent)
        )
    }

    private fun sendAdErrorTelemetryEvent(adErrorEvent: AdErrorEvent) {
        // Emits an error event with the numeric error code and message, then at once the raw error
        // wrapped in a generic event. The second one replaces the first as the subject's current
        // value.
        analyticsTelemetryEvent.value = JasperPlatformAdErrorTelemetryEvent(
            type = JasperPlatformAdTelemetryEventType.AD_ERROR,
            properties = JasperPlatformAdErrorTelemetryEventProperties("Android IMA ad error", adErrorEvent.error.errorCode.errorNumber.toString(), adErrorEvent.error.message)
        )
        analyticsTelemetryEvent.value = JasperPlatformAdTelemetryEvent(
            type = JasperPlatformAdTelemetryEventType.AD_ERROR,
            properties = JasperPlatformAdTelemetryEventProperties(debugMessage = "Android IMA ad error", event = adErrorEvent)
        )
    }

    private fun sendNonCriticalAdErrorTelemetryEvent(errorCode: String, errorMessage: String) {
        // Non-critical errors come only from LOG events, and the adData error message is used as
        // the debug message.
        analyticsTelemetryEvent.value = JasperPlatformAdNonCriticalTelemetryEvent(
            type = JasperPlatformAdTelemetryEventType.NON_CRITICAL_AD_ERROR,
            properties = JasperPlatformAdNonCriticalTelemetryEventProperties(debugMessage = errorMessage, code = errorCode)
        )
    }

    private fun getAdBreakTypeFromAdEvent(adEvent: AdEvent): JasperAdBreakType {
        // A pod index of -1 maps to post-roll and 0 maps to pre-roll. Any other index, for example
        // 2, maps to mid-roll.
        return when (adEvent.ad.adPodInfo.podIndex) {
            -1 -> {
                JasperAdBreakType.POST_ROLL
            }
            0 -> {
                JasperAdBreakType.PRE_ROLL
            }
            else -> {
                JasperAdBreakType.MID_ROLL
            }
        }
    }

    override fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate) {
        // Values are rounded to the nearest second and clamped at zero. For example, 1499 ms gives
        // 1.499, which rounds to 1, while 1500 ms rounds to 2 and a negative time gives 0.
        adBreakCurrentTime.value = (videoProgressUpdate.currentTimeMs / 1000f).roundToLong().coerceAtLeast(0)
        adBreakDuration.value = (videoProgressUpdate.durationMs / 1000f).roundToLong().coerceAtLeast(0)
    }
}
