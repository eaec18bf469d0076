// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.streams.cancellable

/**
 * Holds cancellables and cancels them all at once. Anything added after the manager was cancelled
 * is cancelled at once.
 */
open class CancellableManager : Cancellable {
    private val cancellables = mutableListOf<Cancellable>()
    private var isCancelled = false

    fun <T : Cancellable> add(cancellable: T): T {
        val cancelNow = synchronized(cancellables) {
            if (isCancelled) true else {
                cancellables.add(cancellable)
                false
            }
        }
        if (cancelNow) cancellable.cancel()
        return cancellable
    }

    fun add(block: () -> Unit) {
        add(Cancellable { block() })
    }

    override fun cancel() {
        val toCancel = synchronized(cancellables) {
            if (isCancelled) return
            isCancelled = true
            cancellables.toList().also { cancellables.clear() }
        }
        toCancel.forEach { it.cancel() }
    }
}
