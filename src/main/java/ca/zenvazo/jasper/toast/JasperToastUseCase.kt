/*
 * Toast operations exposed to callers: observe, display and clear.
 */
package ca.zenvazo.jasper.toast

import org.reactivestreams.Publisher

interface JasperToastUseCase {
    val currentToast: Publisher<JasperToast>

    fun displayToast(toast: JasperToast)

    fun clearToast()
}
