// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.foundation.concurrent.dispatchQueue

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs blocks in order on one background thread.
 */
class OperationDispatchQueue : TrikotDispatchQueue {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "trikot-operation-queue").apply { isDaemon = true }
    }

    override fun dispatch(block: () -> Unit) {
        executor.execute(block)
    }
}
