/*
 * Turns exceptions thrown while fetching media into JasperPlayerError values, and sorts platform
 * player errors. Manifest, HTTP and missing-package failures each get their own mapping. Any other
 * throwable becomes a generic media error. For platform errors, media-source and forbidden
 * failures are handed to the caller's manifest check, and the rest are published on the given
 * subject.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.capi.usecase.impl.ContentPackageNotFoundError
import ca.zenvazo.jasper.api.exceptions.CapiManifestException
import ca.zenvazo.jasper.api.exceptions.HttpApiException
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerErrorType
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.streams.reactive.BehaviorSubject

class JasperErrorHandlerUseCaseImpl : JasperErrorHandlerUseCase {

    companion object {
        private const val TAG = "JasperErrorHandlerUseCase"
    }

    override fun getMediaError(error: Throwable): JasperPlayerError {
        JasperLogger.instance.d(TAG, "handleMediaError $error")
        // Branches are checked in order, so a throwable that matches more than one type takes the
        // first branch.
        return when (error) {
            is CapiManifestException -> JasperPlayerError(
                type = JasperPlayerErrorType.values().find { it.code == error.capiManifestResponse.code } ?: JasperPlayerErrorType.UNKNOWN_CAPI_MANIFEST_RESPONSE,
                platformCode = null,
                message = error.capiManifestResponse.message,
                stackTrace = error.stackTraceToString()
            )
            is HttpApiException -> error.cause.toJasperPlayerError
            is ContentPackageNotFoundError -> JasperPlayerError(
                type = JasperPlayerErrorType.MANIFEST_NOT_FOUND,
                platformCode = JasperPlayerErrorType.MANIFEST_NOT_FOUND.code?.toInt(),
                message = error.message,
                stackTrace = error.stackTraceToString()
            )
            else -> JasperPlayerError(
                type = JasperPlayerErrorType.CAPI_MEDIA_ERROR,
                platformCode = null,
                message = error.message,
                stackTrace = error.stackTraceToString()
            )
        }
    }

    override fun handlePlatformPlayerError(
        platformPlayerError: JasperOptional<JasperPlatformPlayerError>,
        jasperPlayerError: BehaviorSubject<JasperPlayerError>,
        verifyManifestError: (JasperPlatformPlayerError) -> Unit
    ) {
        // An empty optional returns at once, so nothing is logged or published.
        val error = platformPlayerError.value ?: return
        JasperLogger.instance.e(TAG, "PlatformPlayerError ${error.type.name}/${error.code} -> ${error.message}")
        when (error.type) {
            // These two types go to the manifest check callback and are never written to the
            // subject.
            JasperPlatformPlayerErrorType.MEDIA_SOURCE,
            JasperPlatformPlayerErrorType.HTTP_FORBIDDEN -> verifyManifestError(error)
            else -> jasperPlayerError.value = error.toJasperPlayerError
        }
    }
}
