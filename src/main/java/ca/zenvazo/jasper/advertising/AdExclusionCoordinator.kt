/*
 * Declares one operation that starts monitoring, taking a CancellableManager from the caller.
 */
package ca.zenvazo.jasper.advertising

import com.dralanor.trikot.streams.cancellable.CancellableManager

interface AdExclusionCoordinator {
    fun startMonitoring(cancellableManager: CancellableManager)
}
