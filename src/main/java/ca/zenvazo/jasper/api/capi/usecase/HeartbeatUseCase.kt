/*
 * Starts heartbeat work for one content id and content package on a destination, using a
 * caller-supplied CancellableManager.
 */
package ca.zenvazo.jasper.api.capi.usecase

import com.dralanor.trikot.streams.cancellable.CancellableManager

interface HeartbeatUseCase {
    fun start(
        cancellableManager: CancellableManager,
        contentId: String,
        contentPackageId: String,
        destination: String
    )
}
