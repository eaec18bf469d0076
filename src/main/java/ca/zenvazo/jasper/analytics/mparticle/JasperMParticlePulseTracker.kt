/*
 * Sends a repeating pulse callback while something is playing, with the timing set by player,
 * casting and app state. track subscribes to the three streams combined. On each emission it keeps
 * at most one repeating timer running: the ad interval while an ad plays, or the playback interval
 * while the player is otherwise active. Both timers stop while casting, or while the app is
 * backgrounded with nothing playing. The timers live in atomic fields that the subscription
 * callback and destroy both use; destroy cancels only the timers, while the subscription stays
 * with the given manager.
 */
package ca.zenvazo.jasper.analytics.mparticle

import ca.zenvazo.jasper.api.config.models.JasperMParticleAnalyticsPulseConfiguration
import ca.zenvazo.jasper.api.config.models.frequencyDuringAdsInSecondsOrDefault
import ca.zenvazo.jasper.api.config.models.frequencyDuringPlaybackInSecondsOrDefault
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.player.JasperPlayerState

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.atomicfu.atomic

import org.reactivestreams.Publisher

internal class JasperMParticlePulseTracker(
    private val playerState: Publisher<JasperPlayerState>,
    private val isCasting: Publisher<Boolean>,
    private val applicationState: Publisher<ApplicationState>,
    private val pulseConfiguration: JasperMParticleAnalyticsPulseConfiguration,
    private val timerFactory: TimerFactory = FoundationConfiguration.timerFactory,
    private val onPulse: () -> Unit,
) {
    /**
     * Holds the running ad-interval timer, or null when none runs; trackAdsPulse starts a new
     * timer only while this is null.
     */
    private var adsTimer by atomic<Timer?>(null)
    private var playbackTimer by atomic<Timer?>(null)

    fun destroy() {
        cancelAllTimers()
    }

    fun track(cancellableManager: CancellableManager) {
        // When pulses are disabled, nothing is subscribed and any existing timers stay as they
        // are.
        if (!pulseConfiguration.isEnabled()) {
            return
        }

        // Clears timers left from an earlier call, so the new subscription starts with both slots
        // empty.
        cancelAllTimers()

        trackPulse(cancellableManager)
    }

    private fun cancelAllTimers() {
        adsTimer?.cancel()
        adsTimer = null

        playbackTimer?.cancel()
        playbackTimer = null
    }

    private fun trackPulse(cancellableManager: CancellableManager) {
        // Content or an ad that is playing counts as foreground, so a backgrounded app that is
        // still playing an ad keeps pulsing.
        playerState.safeCombine(applicationState, isCasting).subscribe(cancellableManager) {
            (playerState, applicationState, isCasting) ->

            val isForeground = applicationState == ApplicationState.FOREGROUND
                    || playerState.isPlaying()
                    || playerState.isPlayingAd()

            // Casting stops all pulses, whatever the app or player state.
            if (isCasting || !isForeground) {
                cancelAllTimers()
                return@subscribe
            }

            when {
                // Ads are checked first, so a state that is both playing an ad and active uses the
                // ad interval. If neither case matches, both timers are left as they were.
                playerState.isPlayingAd() -> trackAdsPulse()

                playerState.isActive() -> trackPlaybackPulse()
            }
        }
    }

    private fun trackAdsPulse() {
        // Repeated emissions during the same ad return here, so the running timer is not restarted
        // and its period not reset.
        if (adsTimer != null) {
            return
        }

        // Stops the playback timer first so that only one pulse timer runs at a time.
        playbackTimer?.cancel()
        playbackTimer = null

        adsTimer = timerFactory.repeatable(
            pulseConfiguration.frequencyDuringAdsInSecondsOrDefault.toDuration(DurationUnit.SECONDS),
            onPulse
        )
    }

    private fun trackPlaybackPulse() {
        // Keeps one playback timer across repeated active emissions; the ad timer is cancelled
        // only when a new playback timer starts.
        if (playbackTimer != null) {
            return
        }

        adsTimer?.cancel()
        adsTimer = null

        playbackTimer = timerFactory.repeatable(
            pulseConfiguration.frequencyDuringPlaybackInSecondsOrDefault.toDuration(DurationUnit.SECONDS),
            onPulse
        )
    }
}
