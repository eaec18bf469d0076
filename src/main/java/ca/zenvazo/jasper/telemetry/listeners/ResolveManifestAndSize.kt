/*
 * Turns a combined value into an already-resolved Promise of a pair so that it can serve as a
 * promise-returning step.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import com.dralanor.trikot.streams.reactive.promise.Promise

// Drops the leading flag and keeps the manifest type and view size.
internal object ResolveManifestAndSize : (Triple<Boolean, JasperManifestType?, JasperPlayerViewSize?>) ->
Promise<Pair<JasperManifestType?, JasperPlayerViewSize?>> {
    override fun invoke(triple: Triple<Boolean, JasperManifestType?, JasperPlayerViewSize?>): Promise<Pair<JasperManifestType?, JasperPlayerViewSize?>> {
        // Nulls pass through unchanged, so (true, null, size) resolves to (null, size), and the
        // Boolean never affects the result.
        return Promise.resolve(triple.second to triple.third)
    }
}
