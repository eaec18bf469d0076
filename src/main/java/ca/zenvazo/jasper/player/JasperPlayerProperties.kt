/*
 * Describes the observable state a player implementation exposes. Most members are Publisher
 * streams that subscribers observe over time, while playerId and
 * defaultStreamingControlConfiguration are plain values read directly. Nine members have default
 * getters built with just(...), which emits one fixed value. An implementation that does not track
 * muting, buffering, volume, ad-break progress, the click-through URL or the cast device name
 * therefore still satisfies the interface with constants. All other members must be implemented.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.JasperStreamingControlConfiguration
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.ad.JasperAdContent
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.streams.reactive.just

import kotlinx.datetime.Instant

import org.reactivestreams.Publisher

interface JasperPlayerProperties {
    val isPlayerAllowedToStartPlaying: Publisher<Boolean>
    val isAutoPlayAllowed: Publisher<Boolean>
    val isCasting: Publisher<Boolean>
    val isCastingAvailable: Publisher<Boolean>
    val isAirplayStreaming: Publisher<Boolean>
    val isAirplayAvailable: Publisher<Boolean>
    val isFullscreen: Publisher<Boolean>
    val isPlaybackObscuredDueToInsufficientExternalProtection: Publisher<Boolean>
    val isPictureInPictureActive: Publisher<Boolean>
    val isPictureInPictureAvailable: Publisher<Boolean>
    /**
     * By default this emits false once and never changes; a player that supports muting must
     * override it to report real changes.
     */
    val isMuted: Publisher<Boolean> get() = just(false)
    val airplayExternalDisplay: Publisher<String>
    val selectedAudioTrack: Publisher<JasperPlayerTrack.Audio>
    val selectedTextTrack: Publisher<JasperPlayerTrack.Text>
    val manuallySelectedClosedCaptionsActiveState: Publisher<Boolean>
    val manuallySelectedDescribedVideoActiveState: Publisher<Boolean>
    val liveDate: Publisher<Instant>
    val adBreaks: Publisher<List<JasperAdBreak>>
    val duration: Publisher<JasperOptional<Long>>
    val currentTime: Publisher<Long>
    val bufferPercent: Publisher<Int> get() = just(0)
    /**
     * Typed as Any, so consumers must cast it to the concrete player type they expect.
     */
    val nativePlayer: Publisher<Any>
    val playerId: String
    val adEvent: Publisher<JasperAdEvent>
    val selectedQualityLevel: Publisher<JasperQualityLevel>
    val playbackSpeedFactor: Publisher<Float>
    val adBreakTotalAds: Publisher<Int> get() = just(0)
    val adBreakAdPosition: Publisher<Int> get() = just(0)
    /**
     * Each ad-break default emits a single constant of 0, or an empty string for the URL, so
     * subscribers cannot tell "no ad break" apart from "not implemented".
     */
    val adBreakCurrentTime: Publisher<Long> get() = just(0)
    val adBreakDuration: Publisher<Long> get() = just(0)
    val adBreakClickThroughUrl: Publisher<String> get() = just("")
    val castDeviceFriendlyName: Publisher<String> get() = just("")
    val defaultStreamingControlConfiguration: JasperStreamingControlConfiguration
    /**
     * By default this emits a constant 100 and never changes.
     */
    val volume: Publisher<Int> get() = just(100)
    /**
     * Emits the platform errors that toJasperPlayerError in the error mapper converts into the
     * shared JasperPlayerError model.
     */
    val playerError: Publisher<JasperOptional<JasperPlatformPlayerError>>
    val droppedFrameCount: Publisher<Int>
    val bitrate: Publisher<Long>
    val qualityLevels: Publisher<List<JasperQualityLevel>>
    val playerTracks: Publisher<List<JasperPlayerTrack>>
    val chromecastCurrentTime: Publisher<Long>
    val currentAdContent: Publisher<JasperAdContent>
    val effectiveManifestType: Publisher<JasperManifestType>
    val analyticsTelemetryEvent: Publisher<JasperTelemetryEvent>
}
