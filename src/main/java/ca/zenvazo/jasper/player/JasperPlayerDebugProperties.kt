/*
 * Exposes debug-time player state as reactive streams.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperIMAParameters

import com.dralanor.trikot.streams.reactive.BehaviorSubject

import org.reactivestreams.Publisher

interface JasperPlayerDebugProperties {
    /**
     * The element type is nullable, so this stream may emit null.
     */
    val currentIMAParameters: Publisher<JasperIMAParameters?>
    val isClosedCaptionsAvailable: Publisher<Boolean>
    /**
     * Typed as a BehaviorSubject rather than a Publisher, so holders can also push override
     * values.
     */
    val isThumbnailOverridden: BehaviorSubject<Boolean>

    /**
     * Streams whether the debug overlay visible or hidden
     */
    val debugOverlayVisible: Publisher<Boolean>
}
