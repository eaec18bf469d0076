/*
 * Holds an optional code and message from manifest verification; both default to null.
 */
package ca.zenvazo.jasper.api.capi.usecase

data class JasperVerifyManifestResponse(val code: String? = null, val message: String? = null)
