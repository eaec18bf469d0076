/*
 * Carries four optional text and image-URL fields, each defaulting to null when not supplied.
 */
package evdanix.hagrid.model

data class FrontDoorMetadataResponse(val promotionalOneLiner: String? = null, val summary: String? = null, val mainImageUrl: String? = null, val tabletImageUrl: String? = null)
