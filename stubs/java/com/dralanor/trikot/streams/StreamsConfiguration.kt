// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.streams

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.OperationDispatchQueue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue

object StreamsConfiguration {
    /**
     * Where publishers do their blocking work (files, requests).
     */
    var publisherExecutionDispatchQueue: TrikotDispatchQueue = OperationDispatchQueue()
}
