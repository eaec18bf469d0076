/*
 * Turns caption streams into a label and a hidden flag, and relays caption availability to a
 * weakly held listener. The label shows the current caption lines joined by newlines. The view is
 * hidden when captions are inactive or the list is empty. Setting a listener subscribes to
 * availability on the UI thread; clearing it cancels that subscription. The provider that holds
 * the subscription is added to the caller's cancellable manager at construction.
 */
package ca.zenvazo.jasper.viewmodels.closedcaptions.impl

import ca.zenvazo.jasper.viewmodels.closedcaptions.JasperClosedCaptionsViewListener
import ca.zenvazo.jasper.viewmodels.closedcaptions.JasperClosedCaptionsViewModel
import ca.zenvazo.jasper.viewmodels.label
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

class JasperClosedCaptionsViewModelImpl(
    currentClosedCaptions: Publisher<List<String>>,
    closedCaptionsActive: Publisher<Boolean>,
    private val isClosedCaptionsAvailable: Publisher<Boolean>,
    cancellableManager: CancellableManager
) : MutableViewModel(), JasperClosedCaptionsViewModel {

    private val closedCaptionsCancellableManagerProvider = CancellableManagerProvider()
    /**
     * Held weakly, so this view model does not keep the view alive. The callback re-reads it and
     * does nothing once it is gone.
     */
    private var listener: JasperClosedCaptionsViewListener? by weakAtomicReference()

    override fun setUpClosedCaptionsViewListener(listener: JasperClosedCaptionsViewListener?) {
        this.listener = listener
        if (this.listener != null) {
            isClosedCaptionsAvailable.observeOn(dispatchQueue = UIThreadDispatchQueue())
                    .subscribe(closedCaptionsCancellableManagerProvider.cancelPreviousAndCreate()) {
                        this.listener?.closedCaptionsAvailabilityDidChange(it)
                    }
        } else {
            closedCaptionsCancellableManagerProvider.cancel()
        }
    }

    /**
     * Example: active=true with [] gives hidden=true, and active=true with ["Hi"] gives false.
     * With active=false, the view is hidden whatever the captions are.
     */
    override var hidden: Publisher<Boolean> =
            closedCaptionsActive.safeCombine(currentClosedCaptions).map { (active, currentCaptions) -> !active || currentCaptions.isEmpty() }

    override val closedCaptionsLabel: LabelViewModel = label {
        // Example: ["a","b"] becomes a and b on separate lines, and an empty list gives empty
        // text.
        text = currentClosedCaptions.map { it.joinToString("\n") }
    }

    init {
        cancellableManager.add(closedCaptionsCancellableManagerProvider)
    }
}
