/*
 * Builds and checks playback metadata through four paths. Online metadata streams as DataState,
 * and offline metadata is returned directly. Manifest verification answers once through a Promise,
 * and WebVTT validation maps a stream of manifest metadata to a stream of validation states.
 */
package ca.zenvazo.jasper.api.capi.usecase

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerClosedCaptionsConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.player.JasperManifestWebVTTValidationState
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperCapiContentMetadata
import ca.zenvazo.jasper.player.models.JasperManifestMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

interface JasperMetadataUseCase {
    /**
     * Only contentId, playbackLanguage and multiLanguageEnabled are required. location,
     * accessToken and brandPlayerConfiguration default to null, and forOfflineDownload defaults to
     * false.
     */
    fun buildMetadata(
        contentId: String,
        playbackLanguage: JasperLanguage,
        multiLanguageEnabled: Boolean,
        location: JasperLocation? = null,
        accessToken: String? = null,
        brandPlayerConfiguration: JasperBrandPlayerConfiguration? = null,
        forOfflineDownload: Boolean = false
    ): Publisher<DataState<JasperCapiContentMetadata, Throwable>>

    /**
     * Takes an Offline playback request and returns the metadata synchronously rather than as a
     * stream.
     */
    fun buildOfflineMetadata(
        playbackRequest: JasperPlaybackRequest.Offline,
        playerConfiguration: JasperPlayerConfiguration
    ): JasperCapiContentMetadata

    /**
     * Resolves once with a JasperVerifyManifestResponse, whose code and message are both nullable.
     */
    fun verifyManifest(manifestMetadata: JasperManifestMetadata): Promise<JasperVerifyManifestResponse>
    /**
     * Takes the manifest metadata as a DataState stream, so errors upstream reach this method as
     * states. The closed-captions configuration may be null.
     */
    fun getManifestWebVTTValidationState(
        manifestMetadata: Publisher<DataState<JasperManifestMetadata, Throwable>>,
        closedCaptionsConfiguration: JasperBrandPlayerClosedCaptionsConfiguration?
    ): Publisher<JasperManifestWebVTTValidationState>
}
