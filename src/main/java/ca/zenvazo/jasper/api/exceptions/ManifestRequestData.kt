/*
 * Holds the content item, content package and optional encrypted location that
 * CapiManifestException carries.
 */
package ca.zenvazo.jasper.api.exceptions

import ca.zenvazo.jasper.api.capi.models.JasperCapiContentPackage
import ca.zenvazo.jasper.api.capi.models.JasperContentItem

data class ManifestRequestData(
    val contentItem: JasperContentItem,
    val contentPackage: JasperCapiContentPackage,
    val encryptedLocation: String? = null
)
