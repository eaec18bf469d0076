/*
 * Tests how failures map to player error types. HTTP failures map by status code, platform player
 * errors by kind, and the error handler's media errors by exception type. For manifest exceptions,
 * the content API's response code decides the type. Every HTTP case is built by failure, so only
 * the status code differs between cases.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.capi.models.JasperCapiContentPackage
import ca.zenvazo.jasper.api.capi.models.JasperCapiManifestResponse
import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.usecase.impl.ContentPackageNotFoundError
import ca.zenvazo.jasper.api.exceptions.CapiManifestException
import ca.zenvazo.jasper.api.exceptions.HttpApiException
import ca.zenvazo.jasper.api.exceptions.ManifestRequestData
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerErrorType
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.HttpResponseException
import org.junit.Assert.assertEquals
import org.junit.Test

class JasperPlayerErrorMapperTest {

    /**
     * Wraps a response with no body and no headers, so any mapping can only go by statusCode.
     */
    private fun failure(statusCode: Int) = HttpResponseException(object : HttpResponse {
        override val statusCode = statusCode
        override val bodyByteArray: ByteArray? = null
        override val headers = emptyMap<String, String>()
        override val source = HttpResponse.ResponseSource.NETWORK
    })

    @Test
    fun manifestStatusesMapToTheirErrorTypesAndKeepTheirCode() {
        // Statuses without a dedicated type, one 4xx and one 5xx here, both fall to
        // CAPI_MEDIA_ERROR.
        val expected = mapOf(
            401 to JasperPlayerErrorType.MANIFEST_AUTHENTICATION,
            403 to JasperPlayerErrorType.MANIFEST_AUTHORIZATION,
            404 to JasperPlayerErrorType.MANIFEST_NOT_FOUND,
            500 to JasperPlayerErrorType.MANIFEST_INTERNAL_SERVER,
            418 to JasperPlayerErrorType.CAPI_MEDIA_ERROR,
            503 to JasperPlayerErrorType.CAPI_MEDIA_ERROR,
        )

        expected.forEach { (status, type) ->
            val error = failure(status).toJasperPlayerError
            assertEquals(type, error.type)
            // The status is kept as platformCode even for the generic type. For example, 503 gives
            // CAPI_MEDIA_ERROR with code 503.
            assertEquals(status, error.platformCode)
        }
    }

    @Test
    fun platformErrorsKeepTheirMeaningAndTheRestAreUnknown() {
        assertEquals(JasperPlayerErrorType.DRM, JasperPlatformPlayerErrorType.DRM.toJasperPlayerErrorType)
        assertEquals(JasperPlayerErrorType.CONNECTION_LOST, JasperPlatformPlayerErrorType.CONNECTION_LOST.toJasperPlayerErrorType)
        assertEquals(JasperPlayerErrorType.MANIFEST_AUTHENTICATION, JasperPlatformPlayerErrorType.HTTP_UNAUTHORIZED.toJasperPlayerErrorType)
        // HTTP_FORBIDDEN has no counterpart and becomes UNKNOWN. A raw 403 response, by contrast,
        // gives MANIFEST_AUTHORIZATION in the test above.
        assertEquals(JasperPlayerErrorType.UNKNOWN, JasperPlatformPlayerErrorType.HTTP_FORBIDDEN.toJasperPlayerErrorType)
        assertEquals(JasperPlayerErrorType.UNKNOWN, JasperPlatformPlayerErrorType.MEDIA_SOURCE.toJasperPlayerErrorType)
    }

    @Test
    fun mediaErrorsMapToThePlayerErrorTheyStandFor() {
        val handler = JasperErrorHandlerUseCaseImpl()
        // Content 42 and package 421 only identify the request; the cases below differ in the
        // manifest response code.
        val request = ManifestRequestData(JasperContentItem("42"), JasperCapiContentPackage("421"))

        // the content API's manifest code names the error; an unknown code is kept apart
        assertEquals(
            JasperPlayerErrorType.MANIFEST_CONCURRENCY,
            handler.getMediaError(CapiManifestException(JasperCapiManifestResponse("403.73", "Too many streams"), request, failure(403))).type
        )
        // Both manifest cases wrap the same 403 failure, so the type comes from the response code
        // ("403.73" or "999"), not from the HTTP status.
        assertEquals(
            JasperPlayerErrorType.UNKNOWN_CAPI_MANIFEST_RESPONSE,
            handler.getMediaError(CapiManifestException(JasperCapiManifestResponse("999"), request, failure(403))).type
        )
        // An HttpApiException maps by the status of its wrapped failure, so 401 gives
        // MANIFEST_AUTHENTICATION.
        assertEquals(JasperPlayerErrorType.MANIFEST_AUTHENTICATION, handler.getMediaError(HttpApiException("CAPI", "call", failure(401))).type)
        assertEquals(JasperPlayerErrorType.MANIFEST_NOT_FOUND, handler.getMediaError(ContentPackageNotFoundError("42")).type)
        // Any exception the handler does not otherwise recognise becomes the generic content API
        // media error.
        assertEquals(JasperPlayerErrorType.CAPI_MEDIA_ERROR, handler.getMediaError(IllegalStateException("down")).type)
    }
}
