/*
 * Exposes whether accessibility is active as a Publisher of Boolean; the companion's default
 * reports false.
 */
package ca.zenvazo.jasper.accessibility

import org.reactivestreams.Publisher

interface JasperAccessibilityService {
    val isAccessibilityActive: Publisher<Boolean>

    companion object {
        val none = NoJasperAccessibilityService()
    }
}
