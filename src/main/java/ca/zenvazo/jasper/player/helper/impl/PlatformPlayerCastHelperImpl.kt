/*
 * Casts the current playback session's content on the platform player. The public entry turns the
 * player's initial cast time into a Duration stream and hands it to the private overload. That
 * overload combines session info data, the live flag and that duration into a Promise tied to
 * cancellableManager. On success it casts only when the request is a streaming request.
 */
package ca.zenvazo.jasper.player.helper.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.helper.PlatformPlayerCastHelper
import ca.zenvazo.jasper.player.sessionInfo
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.reactivestreams.Publisher

/**
 * The player and both configurations are passed straight through to the platform cast call, while
 * cancellableManager bounds the lifetime of each cast promise.
 */
internal class PlatformPlayerCastHelperImpl(
    internal val platformPlayer: JasperPlatformPlayer,
    internal val playerConfiguration: JasperPlayerConfiguration,
    internal val brandConfiguration: JasperBrandConfiguration,
    private val cancellableManager: CancellableManager,
) : PlatformPlayerCastHelper {

    /**
     * The initial cast time is read as milliseconds, so -500 becomes zero and 90500 becomes a 90.5
     * second Duration.
     */
    override fun castContent(
        currentPlaybackSession: BehaviorSubject<JasperPlaybackSession>,
        isLive: Publisher<Boolean>,
        startPosition: Duration?
    ) = castContent(
        currentPlaybackSession,
        isLive,
        // Negative initial cast times are clamped to zero
        platformPlayer.getInitialCastTime().map { it.coerceAtLeast(0).toDuration(DurationUnit.MILLISECONDS) },
        startPosition,
    )

    /**
     * filterIsData lets only data states of the session info reach the combine, so other states
     * never trigger a cast.
     */
    private fun castContent(
        currentPlaybackSession: BehaviorSubject<JasperPlaybackSession>,
        isLive: Publisher<Boolean>,
        initialCastDuration: Publisher<Duration>,
        startPosition: Duration?
    ) = Promise
        .from(
            safeCombine(
                currentPlaybackSession.sessionInfo().filterIsData(),
                isLive,
                initialCastDuration
            ),
            cancellableManager
        )
        .onSuccess { (sessionInfoData, isLive, initialCastDuration) ->
            sessionInfoData.value.playbackRequest
                .asStreamingRequest()
                ?.let { jasperPlaybackRequest ->
                    val initialCastPosition = startPosition ?: initialCastDuration
                    // A caller's startPosition wins over the initial cast time, and inWholeSeconds
                    // truncates, so 90.5 seconds is sent as 90; a null asStreamingRequest skips
                    // the cast.
                    platformPlayer.castContent(
                        jasperPlaybackRequest.copy(
                            startPositionInSeconds = initialCastPosition.inWholeSeconds
                        ),
                        isLive,
                        playerConfiguration,
                        brandConfiguration
                    )
                }
        }
}
