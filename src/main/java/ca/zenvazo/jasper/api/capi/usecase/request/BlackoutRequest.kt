/*
 * Holds a content id, a content package id and an optional encrypted location. The two factories
 * copy these three values from either manifest metadata or manifest request data, so callers
 * holding either type build the same value.
 */
package ca.zenvazo.jasper.api.capi.usecase.request

import ca.zenvazo.jasper.api.exceptions.ManifestRequestData
import ca.zenvazo.jasper.player.models.JasperManifestMetadata

data class BlackoutRequest(
    val contentId: String,
    val contentPackageId: String,
    val encryptedLocation: String? = null
) {
    companion object {
        fun from(manifestMetadata: JasperManifestMetadata): BlackoutRequest {
            return BlackoutRequest(
                contentId = manifestMetadata.contentId,
                contentPackageId = manifestMetadata.contentPackageId,
                encryptedLocation = manifestMetadata.encryptedLocation
            )
        }

        /**
         * Unlike the metadata overload, the ids come from the nested contentItem and
         * contentPackage objects, not from flat fields.
         */
        fun from(manifestRequestData: ManifestRequestData): BlackoutRequest {
            return BlackoutRequest(
                contentId = manifestRequestData.contentItem.id,
                contentPackageId = manifestRequestData.contentPackage.id,
                encryptedLocation = manifestRequestData.encryptedLocation
            )
        }
    }
}
