/*
 * Explains a platform player failure by checking the content manifest. It waits for settled
 * metadata, then gets a verify response either from the metadata use case or from the metadata
 * error itself. It matches the response code to an error type and writes a new player error into
 * the caller's subject. Results arrive asynchronously, and the method itself returns nothing.
 */
package ca.zenvazo.jasper.player.helper

import ca.zenvazo.jasper.api.capi.usecase.JasperMetadataUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperVerifyManifestResponse
import ca.zenvazo.jasper.api.exceptions.CapiManifestException
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.models.JasperCapiContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

class ManifestHelper(
    private val metadataUseCase: JasperMetadataUseCase,
    i18n: I18N
) {
    companion object {
        private const val TAG = "ManifestHelper"
    }

    /**
     * Built once, at construction, with the translated generic message. Its null code makes the
     * lookup below fall back to UNKNOWN_VERIFY_MANIFEST, unless some error type has a null code
     * itself.
     */
    private val defaultVerifyManifestResponse = JasperVerifyManifestResponse(
        null,
        i18n[JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE]
    )

    /**
     * The subject is updated only when the promise chain succeeds. The original player error's
     * code is kept next to the manifest-derived type.
     */
    fun verifyManifestError(
        capiMetadata: Publisher<DataState<JasperCapiContentMetadata, Throwable>>,
        platformPlayerError: JasperPlatformPlayerError,
        jasperPlayerError: BehaviorSubject<JasperPlayerError>
    ) {
        // Wait for the first settled metadata state before verifying the manifest
        Promise.from(
            capiMetadata.filter { dataState ->
                !dataState.isPending()
            }
        )
            .onSuccessReturn { dataState ->
                when (dataState) {
                    is DataState.Data -> metadataUseCase.verifyManifest(dataState.value.manifestMetadata)
                    is DataState.Error -> {
                        // The metadata load failed, so no manifest is verified. The response is
                        // built from the error instead.
                        val error = dataState.error
                        // A manifest exception carries the server's code and message. Any other
                        // error uses the generic default.
                        val response = if (error is CapiManifestException) {
                            JasperVerifyManifestResponse(
                                error.capiManifestResponse.code,
                                error.capiManifestResponse.message
                            )
                        } else {
                            defaultVerifyManifestResponse
                        }
                        // Each branch returns a promise, so the result can be chained like the
                        // verifyManifest result.
                        Promise.resolve(response)
                    }
                    else -> Promise.resolve(defaultVerifyManifestResponse)
                }
            }
            .onSuccess { verifyManifestResponse ->
                val statusType = JasperPlayerErrorType.values()
                    .find { it.code == verifyManifestResponse.code }
                // statusType is logged before the fallback is applied, so an unmatched code logs
                // as null.
                JasperLogger.getInstance().e(TAG, "Manifest error $statusType")
                // Assigning value emits to the subject's subscribers. The message comes from the
                // verify response, not from the platform error.
                jasperPlayerError.value = JasperPlayerError(
                    statusType ?: JasperPlayerErrorType.UNKNOWN_VERIFY_MANIFEST,
                    platformPlayerError.code,
                    verifyManifestResponse.message
                )
            }
    }
}
