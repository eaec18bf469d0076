/*
 * Contract for holding the current toast as a stream and replacing it.
 */
package ca.zenvazo.jasper.toast

import org.reactivestreams.Publisher

interface JasperToastRepository {
    val currentToast: Publisher<JasperToast>

    fun setCurrentToast(toast: JasperToast)
}
