/*
 * Works out the trick-play state for a playback session as a JasperTrickPlay value.
 * updateTrickPlay reads the manifest metadata of a loaded session, passes it to fetchTrickPlay,
 * and gives the result to the update callback through a Promise. fetchTrickPlay returns Disabled
 * when trick play is off or the content is live, and SeekOnScrub when the session is offline.
 * Otherwise it chains three repository calls: it gets a manifest URL, fetches a WebVTT response
 * whose value is used as the trick-play manifest URL, then fetches that manifest and parses it
 * into cues. Any error in that chain becomes enabledWithoutCues.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.api.capi.repositories.CapiRepository
import ca.zenvazo.jasper.api.capi.usecase.TrickPlayUseCase
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.models.JasperScottyFilter
import ca.zenvazo.jasper.player.models.JasperTrickPlay
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.webvtt.TrickPlayWebVttParser

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorReturn
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

internal class TrickPlayUseCaseImpl(
    private val capiRepository: CapiRepository,
    private val trickPlayWebVttParser: TrickPlayWebVttParser
) : TrickPlayUseCase {

    companion object {
        private const val TAG = "TrickPlayUseCaseImpl"
        /**
         * Suffix that the second response must end with before it is fetched as the trick-play
         * manifest; it is also the part kept in the base URL.
         */
        private const val TRICKPLAY_MANIFEST_URL_PATTERN = "jpeg/manifest.vtt"
    }

    override fun updateTrickPlay(
        sessionInformation: DataState<JasperPlaybackSessionInfo, Throwable>,
        destinationCode: String,
        accessToken: String?,
        isTrickPlayEnabled: Boolean,
        update: (JasperTrickPlay) -> Unit
    ) {
        // Any other session state is ignored, so update is not called until the session data is
        // loaded.
        if (sessionInformation is DataState.Data) {
            val manifestMetadata = sessionInformation.value.metaData.manifestMetadata
            // update runs only when the promise succeeds; the online path turns its errors into a
            // value before they reach here.
            Promise.from(
                fetchTrickPlay(
                    contentId = manifestMetadata.contentId,
                    contentPackageId = manifestMetadata.contentPackageId,
                    destination = destinationCode,
                    accessToken = accessToken,
                    encryptedLocation = manifestMetadata.encryptedLocation,
                    isOffline = sessionInformation.value.playbackRequest.isOffline(),
                    isTrickPlayEnabled = isTrickPlayEnabled,
                    isLive = manifestMetadata.isLive,
                )
            ).onSuccess(update)
        }
    }

    override fun fetchTrickPlay(
        contentId: String,
        contentPackageId: String,
        destination: String,
        accessToken: String?,
        encryptedLocation: String?,
        isOffline: Boolean,
        isTrickPlayEnabled: Boolean,
        isLive: Boolean
    ): Publisher<JasperTrickPlay> {
        // Example: enabled and live gives Disabled; enabled, not live and offline gives
        // SeekOnScrub.
        return if (isTrickPlayEnabled && !isLive) {
            if (isOffline) {
                // Offline sessions make no network request at all.
                just(JasperTrickPlay.SeekOnScrub)
            } else {
                // Asks for a WebVTT-extension URL with the DATASAVER filter and the
                // reference/trickplay extra parameters.
                capiRepository.getManifestUrl(
                    contentId = contentId,
                    contentPackageId = contentPackageId,
                    destination = destination,
                    encryptedLocation = encryptedLocation,
                    accessToken = accessToken,
                    manifestExtension = JasperManifestType.WEB_VTT.extension,
                    scottyFilter = JasperScottyFilter.DATASAVER,
                    extraParams = listOf("action" to "reference", "filter" to "trickplay"),
                ).switchMap { url ->
                    capiRepository.getManifestWebVTT(url, accessToken).switchMap {
                        // The WebVTT response is treated as a URL, so a response that does not end
                        // in jpeg/manifest.vtt never reaches the parser.
                        if (isValidTrickPlayManifestUrl(it)) {
                            // This fetch passes no access token, unlike the request just before
                            // it.
                            capiRepository.getManifestWebVTT(it).map { trickPlayManifest ->
                                val baseUrl = it.replace("manifest.vtt", "")
                                val cues = trickPlayWebVttParser.parse(trickPlayManifest, baseUrl)
                                JasperTrickPlay.enabledWithCues(cues)
                            }
                        } else {
                            JasperLogger.instance.e(TAG, "Invalid trickplay manifest url")
                            // Trick play stays enabled here, but no cues are parsed.
                            just(JasperTrickPlay.enabledWithoutCues())
                        }
                    }
                }
                    .onErrorReturn {
                        // This covers all three requests and the parse, so the publisher emits
                        // enabledWithoutCues instead of failing.
                        JasperLogger.instance.e(TAG, "Unable to fetch trick play cues: ${it.message}")
                        JasperTrickPlay.enabledWithoutCues()
                    }
            }
        } else {
            just(JasperTrickPlay.Disabled)
        }
    }

    /**
     * A case-sensitive suffix check; query strings or trailing slashes after the file name make it
     * fail.
     */
    private fun isValidTrickPlayManifestUrl(proxyUrl: String) =
        proxyUrl.endsWith(TRICKPLAY_MANIFEST_URL_PATTERN)
}
