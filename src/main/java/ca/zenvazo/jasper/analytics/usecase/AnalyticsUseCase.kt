/*
 * Declares the contract for starting analytics monitoring within a caller-supplied cancellable
 * manager.
 */
package ca.zenvazo.jasper.analytics.usecase

import com.dralanor.trikot.streams.cancellable.CancellableManager

interface AnalyticsUseCase {
    fun startMonitoring(cancellableManager: CancellableManager)
}
