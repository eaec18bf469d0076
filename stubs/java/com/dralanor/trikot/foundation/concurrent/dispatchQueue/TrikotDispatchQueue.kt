// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.foundation.concurrent.dispatchQueue

/**
 * Runs blocks somewhere: the UI thread, a background thread.
 */
interface TrikotDispatchQueue {
    fun dispatch(block: () -> Unit)
}
