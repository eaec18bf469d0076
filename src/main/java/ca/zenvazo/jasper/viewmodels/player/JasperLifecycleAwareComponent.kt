/*
 * Declares a hook that receives a cancellable manager and first-presentation flag.
 */
package ca.zenvazo.jasper.viewmodels.player

import com.dralanor.trikot.streams.cancellable.CancellableManager

interface JasperLifecycleAwareComponent {
    fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean)
}
