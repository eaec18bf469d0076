/*
 * Turns player and ad streams into telemetry events. adsStateEvents combines player state, ad
 * content and content metadata, pairs each combination with the previous one, and maps every pair
 * to at most one advertising event for playback ended, playing or paused. adTelemetryEvents maps
 * each discrete ad event one-to-one to an ad break event. adHasEnded holds the rule for the step
 * from an ad to noAd, which adsStateEvents tests before any other case.
 */
package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.ad.JasperAdContent
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.telemetry.models.JasperAdBreakTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperAdBreakTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperAdEventType
import ca.zenvazo.jasper.telemetry.models.JasperAdvertisingTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperAdvertisingTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent

import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import org.reactivestreams.Publisher

object AdsTelemetryDispatcher {
    /**
     * Only the latest combination's inner stream is followed, because switchMap drops the previous
     * one once a new combination arrives.
     */
    fun adsStateEvents(
        playerState: Publisher<JasperPlayerState>,
        adContent: Publisher<JasperAdContent>,
        contentMetadata: Publisher<JasperContentMetadata>
    ): Publisher<JasperTelemetryEvent> {
        // withPreviousValue pairs each combined triple with the one before it, null on the first,
        // so previous.second below is the earlier ad content.
        return playerState.safeCombine(adContent, contentMetadata)
            .withPreviousValue()
            .switchMap { (previous, current) ->
                val (playerState, adContent, contentMetadata) = current

                // The ended check must run first, since the current content is noAd here and the
                // next branch would emit nothing. The first combination never counts as an end.
                // Example: previous ad A, current noAd gives AD_PLAYBACK_ENDED whose adContent is
                // noAd, not A.
                if (previous != null && adHasEnded(previousAdContent = previous.second, currentAdContent = adContent)) {
                    just(
                        JasperAdvertisingTelemetryEvent(
                            type = JasperAdEventType.AD_PLAYBACK_ENDED,
                            properties = JasperAdvertisingTelemetryEventProperties(
                                debugMessage = "Player ended playing an ad",
                                adContent = adContent,
                                contentMetadata = contentMetadata
                            )
                        )
                    )
                } else if (adContent == JasperAdContent.noAd) {
                    // No ad and no transition: never() emits nothing and does not complete, so
                    // output waits until switchMap moves to a later combination.
                    Publishers.never()
                } else {
                    // With an ad present, only PLAYING_AD and PAUSED_AD yield an event.
                    when (playerState) {
                        JasperPlayerState.PLAYING_AD -> {
                            // Each combination that lands here emits a new PLAYING event, even if
                            // the previous one did too.
                            just(
                                JasperAdvertisingTelemetryEvent(
                                    type = JasperAdEventType.AD_PLAYBACK_PLAYING,
                                    properties = JasperAdvertisingTelemetryEventProperties(
                                        debugMessage = "Player started playing ad",
                                        adContent = adContent,
                                        contentMetadata = contentMetadata
                                    )
                                )
                            )
                        }

                        JasperPlayerState.PAUSED_AD -> {
                            // Same shape as the playing case, with the paused type and message.
                            just(
                                JasperAdvertisingTelemetryEvent(
                                    type = JasperAdEventType.AD_PLAYBACK_PAUSED,
                                    properties = JasperAdvertisingTelemetryEventProperties(
                                        debugMessage = "Player paused ad",
                                        adContent = adContent,
                                        contentMetadata = contentMetadata
                                    )
                                )
                            )
                        }

                        else -> {
                            // Any other state, with an ad loaded, emits nothing.
                            Publishers.never()
                        }
                    }
                }
            }
    }

    /**
     * The when has no else branch, so it compiles only while these cases cover every JasperAdEvent
     * subtype; a new subtype needs a branch here.
     */
    fun adTelemetryEvents(adEvent: Publisher<JasperAdEvent>): Publisher<JasperTelemetryEvent> {
        // Only AdBreakStarted and AdStarted pass their content on; AdError folds its content into
        // the debug message, and the others carry a message alone.
        return adEvent.map { adEvent ->
            when (adEvent) {
                is JasperAdEvent.AdBreakStarted -> JasperAdBreakTelemetryEvent(
                    type = JasperAdEventType.AD_BREAK_STARTED,
                    properties = JasperAdBreakTelemetryEventProperties(
                        debugMessage = "Ad break started",
                        adEvent.content,
                    )
                )

                is JasperAdEvent.AdBreakEnded -> JasperAdBreakTelemetryEvent(
                    type = JasperAdEventType.AD_BREAK_ENDED,
                    properties = JasperAdBreakTelemetryEventProperties(
                        debugMessage = "Ad break ended",
                    )
                )

                is JasperAdEvent.AdClickThrough -> JasperAdBreakTelemetryEvent(
                    type = JasperAdEventType.AD_CLICK_THROUGH,
                    properties = JasperAdBreakTelemetryEventProperties(
                        debugMessage = "Ad click through",
                    )
                )

                is JasperAdEvent.AdStarted -> JasperAdBreakTelemetryEvent(
                    type = JasperAdEventType.AD_STARTED,
                    properties = JasperAdBreakTelemetryEventProperties(
                        debugMessage = "Ad started",
                        adContent = adEvent.content,
                    )
                )

                is JasperAdEvent.AdEnded -> JasperAdBreakTelemetryEvent(
                    type = JasperAdEventType.AD_ENDED,
                    properties = JasperAdBreakTelemetryEventProperties(
                        debugMessage = "Ad ended",
                    )
                )

                is JasperAdEvent.AdError -> JasperAdBreakTelemetryEvent(
                    type = JasperAdEventType.AD_ERROR,
                    properties = JasperAdBreakTelemetryEventProperties(
                        debugMessage = "An error occurred: ${adEvent.content}",
                    )
                )
            }
        }
    }

    /**
     * True only for a step from anything other than noAd, null included, to noAd. Examples: ad
     * then noAd gives true; noAd then noAd, or ad then ad, gives false.
     */
    internal fun adHasEnded(
        previousAdContent: JasperAdContent?,
        currentAdContent: JasperAdContent?,
    ): Boolean {
        return previousAdContent != JasperAdContent.noAd && currentAdContent == JasperAdContent.noAd
    }
}
