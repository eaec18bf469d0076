/*
 * Forwards the accessibility service's stream unchanged; it is read once at construction and kept
 * for the object's lifetime.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.accessibility.JasperAccessibilityService

import org.reactivestreams.Publisher

internal class JasperAccessibilityUseCaseImpl(accessibilityService: JasperAccessibilityService): JasperAccessibilityUseCase {
    override val isAccessibilityActive: Publisher<Boolean> = accessibilityService.isAccessibilityActive
}
