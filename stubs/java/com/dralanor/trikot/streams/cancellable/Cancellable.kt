// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.streams.cancellable

/**
 * Something that can be stopped: a subscription, a timer, a request.
 */
fun interface Cancellable {
    fun cancel()
}
