/*
 * Reads the live flag from the manifest metadata inside a loaded data state; only the Data variant
 * is accepted.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperManifestMetadata
import com.dralanor.trikot.datasources.DataState

private object JasperKorePlayerLiveSelector :
    (DataState.Data<JasperManifestMetadata, Throwable>) -> Boolean {
    override fun invoke(it: DataState.Data<JasperManifestMetadata, Throwable>) =
        it.value.isLive
}
