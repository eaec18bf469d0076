/*
 * Builds the playback info that tells the player which manifest to load and where to seek when the
 * AirPlay flag, manifest metadata or ad tag changes. Each new combination of those three inputs
 * restarts the work through switchMap. The work first reads the error state once. It then either
 * opens an SSAI session through the use case or falls back to the plain manifest URL. Both
 * branches stamp the result with the player's current timestamp, so playback resumes at the same
 * position after the manifest switch.
 */
package ca.zenvazo.jasper.api.ssai

import ca.zenvazo.jasper.api.ssai.models.SSAISession
import ca.zenvazo.jasper.api.ssai.usecase.SSAIUseCase
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperManifestMetadata
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap

import kotlin.time.Duration

import org.reactivestreams.Publisher

/**
 * The SSAI Coordinator implementation based on [SSAIUseCase]
 *
 * @property isAirplayStreaming A flag indicating whether or not AirPlay streaming is active at the time of receiving the streams.
 *
 * @property currentTimestamp Represents the current timestamp of the player
 *
 * @property ssaiUseCase See [SSAIUseCase]
 *
 * @property manifestMetadata Represents the metadata of the current stream
 *
 * @property adTag Represents the server side ads tag.
 *
 * @property playerState A publisher that emits the latest [JasperPlayerState]
 */
class SSAICoordinatorImpl(
    isAirplayStreaming: Publisher<Boolean>,
    private val currentTimestamp: Publisher<Duration>,
    private val ssaiUseCase: SSAIUseCase,
    manifestMetadata: Publisher<JasperManifestMetadata>,
    adTag: Publisher<JasperOptional<String>>,
    playerState: Publisher<JasperPlayerState>
) : SSAICoordinator {

    /**
     * Reduced to a boolean and de-duplicated, so repeated non-error states do not emit again.
     */
    private val isInError = playerState.map {
        it == JasperPlayerState.ERROR
    }.distinctUntilChanged()

    /**
     * Whenever any combined input emits, switchMap drops the previous inner work. The result is
     * shared so that all subscribers reuse one upstream chain.
     */
    override val ssaiPlaybackInfo: Publisher<SSAIPlaybackInfo> =
        isAirplayStreaming
            .distinctUntilChanged()
            .safeCombine(manifestMetadata, adTag)
            .switchMap { (isAirplayStreaming, manifestMetadata, adTag) ->
                updatePlaybackInfo(
                    isAirplayStreaming,
                    manifestMetadata,
                    adTag
                )
            }.shared()

    /**
     * Promise.from takes a single snapshot of the error flag for each input combination, so an
     * error raised later does not re-run this block.
     */
    private fun updatePlaybackInfo(
        isAirplayActive: Boolean,
        manifestMetadata: JasperManifestMetadata,
        adTag: JasperOptional<String>
    ): Publisher<SSAIPlaybackInfo> =
        Promise.from(isInError).switchMap { isInError ->
            if (isInError) {
                // While the player is in error, no playback info is emitted for this combination.
                Publishers.never()
            } else {
                JasperLogger.instance.d(LOGGER_TAG, "isAirplayStreaming is $isAirplayActive, will change SSAI playback info")
                // All three conditions must hold for SSAI. For example, AirPlay active on a live
                // stream falls to the plain branch, and so does an inactive AirPlay on any stream.
                if (isAirplayActive && manifestMetadata.isLive.not() && ssaiUseCase.isSSAIEnabled) {
                    // A missing HLS_FAIR_PLAY entry becomes an empty string instead of null.
                    val manifestUrl =
                        manifestMetadata.manifestUrlData.capiManifestUrls[JasperManifestType.HLS_FAIR_PLAY].orEmpty()
                    val ssaiSession = getSSAISession(manifestUrl, adTag)
                    getSSAIPlaybackInformation(ssaiSession)
                } else {
                    // The plain branch reads the manifestUrls map, not capiManifestUrls.
                    val manifestUrl =
                        manifestMetadata.manifestUrlData.manifestUrls[JasperManifestType.HLS_FAIR_PLAY].orEmpty()
                    getPlaybackInformation(manifestUrl)
                }
            }
        }

    internal fun getSSAISession(
        sourceManifestUrl: String,
        adTag: JasperOptional<String>
    ): Promise<SSAISession> {
        // The use case's reporting flag selects the session kind; the ad tag is passed through
        // unwrapped and may be null.
        return if (ssaiUseCase.isClientSideReportingEnabled) {
            ssaiUseCase.startClientSideSSAISession(
                sourceManifestUrl,
                adTag.value
            )
        } else {
            ssaiUseCase.startServerSideSSAISession(sourceManifestUrl, adTag.value)
        }
    }

    /**
     * The timestamp is read before the session resolves, so the seek position is the time at which
     * the request started.
     */
    internal fun getSSAIPlaybackInformation(
        ssaiSession: Promise<SSAISession>
    ): Promise<SSAIPlaybackInfo> =
        Promise.from(currentTimestamp).onSuccessReturn { timestamp ->
            ssaiSession.onSuccessReturn { session ->
                return@onSuccessReturn Promise.resolve(
                    SSAIPlaybackInfo(
                        isSSAI = true,
                        currentManifestUrl = session.manifestUrl,
                        currentTrackingUrl = session.trackingUrl,
                        seekToPositionOnManifestSwitch = timestamp,
                        includesInStreamAds = true
                    )
                )
            }
        }

    /**
     * Non-SSAI info has no tracking URL and no in-stream ads, but it still carries the current
     * timestamp as the seek target.
     */
    internal fun getPlaybackInformation(
        sourceManifestUrl: String
    ): Publisher<SSAIPlaybackInfo> =
        Promise.from(currentTimestamp).map { seekTo ->
            SSAIPlaybackInfo(
                isSSAI = false,
                currentManifestUrl = sourceManifestUrl,
                currentTrackingUrl = null,
                seekToPositionOnManifestSwitch = seekTo,
                includesInStreamAds = false
            )
        }

    companion object {
        /**
         * Tag used for the debug log written before each playback info change.
         */
        private const val LOGGER_TAG = "SSAI Coordinator"
    }
}
