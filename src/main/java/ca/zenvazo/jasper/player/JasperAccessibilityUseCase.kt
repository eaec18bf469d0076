package ca.zenvazo.jasper.player

import org.reactivestreams.Publisher

/**
 * Exposes a stream of whether accessibility is currently active.
 */
interface JasperAccessibilityUseCase {
    val isAccessibilityActive: Publisher<Boolean>
}
