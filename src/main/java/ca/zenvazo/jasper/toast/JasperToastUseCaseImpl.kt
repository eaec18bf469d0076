/*
 * Coordinates toast display on top of the repository, which holds all state in its publisher.
 * Displaying replaces whatever is shown and may schedule an auto-hide. Clearing resets the
 * repository to `None`.
 */
package ca.zenvazo.jasper.toast

import ca.zenvazo.jasper.utils.SingleTimerPublisher

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

import unnamed.JasperToastAutoHide

class JasperToastUseCaseImpl(
    private val toastRepository: JasperToastRepository,
) : JasperToastUseCase {

    override val currentToast: Publisher<JasperToast> = toastRepository.currentToast

    override fun displayToast(toast: JasperToast) {
        Promise.from(currentToast).onSuccess { currentToast ->

            if (currentToast !is JasperToast.None) {
                toastRepository.setCurrentToast(JasperToast.None)
            }

            if (toast is JasperToast.Value) {

                toastRepository.setCurrentToast(toast)
                handleToastAutoHide(toast)
            }
        }
    }

    private fun handleToastAutoHide(toast: JasperToast.Value) {
        if (toast.autoHide is JasperToastAutoHide.Enabled) {
            // The filter keeps only true timer values, so the promise resolves once the timer
            // reports true.
            Promise.from(SingleTimerPublisher(toast.autoHide.autoHideDelay).filter { it })
                .onSuccess { clearToastAfterAutoHide(toast) }
        }
    }

    private fun clearToastAfterAutoHide(toast: JasperToast) {
        // This compares identity, not equality, so a later toast with the same fields still
        // survives.
        Promise.from(currentToast).onSuccess { currentToast ->
            // Only clear if the auto-hidden toast is still the one displayed
            if (currentToast === toast) {
                clearToast()
            }
        }
    }

    override fun clearToast() {
        // The reset is posted to the UI thread queue, not written on the caller's thread.
        UIThreadDispatchQueue().dispatch {
            toastRepository.setCurrentToast(JasperToast.None)
        }
    }
}
