package ca.zenvazo.jasper.player

import org.reactivestreams.Publisher

/**
 * Exposes accessibility activity as a stream so observers see later changes.
 */
internal interface JasperAccessibilityUseCase {
    val isAccessibilityActive: Publisher<Boolean>
}
