/*
 * Contract for two things: turning failures into player errors, and routing platform player errors
 * either to a manifest check callback or onto an error subject.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.streams.reactive.BehaviorSubject

interface JasperErrorHandlerUseCase {
    fun getMediaError(error: Throwable): JasperPlayerError
    fun handlePlatformPlayerError(
        platformPlayerError: JasperOptional<JasperPlatformPlayerError>,
        jasperPlayerError: BehaviorSubject<JasperPlayerError>,
        verifyManifestError: (JasperPlatformPlayerError) -> Unit
    )
}
