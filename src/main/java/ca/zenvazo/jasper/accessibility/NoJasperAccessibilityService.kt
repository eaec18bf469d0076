/*
 * Accessibility service that reports inactive: one just(false) publisher is built at construction
 * and returned on every read of isAccessibilityActive.
 */
package ca.zenvazo.jasper.accessibility

import com.dralanor.trikot.streams.reactive.just

import org.reactivestreams.Publisher

class NoJasperAccessibilityService : JasperAccessibilityService {
    private val accessibilityActive = just(false)

    override val isAccessibilityActive: Publisher<Boolean>
        get() = accessibilityActive
}
