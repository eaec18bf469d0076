/*
 * Bundles the manifest response and the request data with the HttpResponseException, which is also
 * passed to Throwable as the cause.
 */
package ca.zenvazo.jasper.api.exceptions

import ca.zenvazo.jasper.api.capi.models.JasperCapiManifestResponse
import com.dralanor.trikot.http.HttpResponseException

data class CapiManifestException(
    val capiManifestResponse: JasperCapiManifestResponse,
    val manifestRequestData: ManifestRequestData,
    override val cause: HttpResponseException
) : Throwable(cause)
