// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.streams.cancellable

/**
 * Hands out one CancellableManager at a time: creating a new one cancels the previous one.
 */
class CancellableManagerProvider : Cancellable {
    private var current: CancellableManager? = null

    fun cancelPreviousAndCreate(): CancellableManager {
        val manager = CancellableManager()
        val previous = synchronized(this) {
            current.also { current = manager }
        }
        previous?.cancel()
        return manager
    }

    override fun cancel() {
        val previous = synchronized(this) {
            current.also { current = null }
        }
        previous?.cancel()
    }
}
