/*
 * Pairs two maps from manifest type to URL string; the shared empty instance holds no entries in
 * either.
 */
package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.player.JasperManifestType

data class JasperManifestUrlData(
    val manifestUrls: Map<JasperManifestType, String>,
    val capiManifestUrls: Map<JasperManifestType, String>
) {
    companion object {
        val empty = JasperManifestUrlData(emptyMap(), emptyMap())
    }
}
