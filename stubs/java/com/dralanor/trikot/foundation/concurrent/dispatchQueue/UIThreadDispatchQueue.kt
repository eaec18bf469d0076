// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.foundation.concurrent.dispatchQueue

import android.os.Handler
import android.os.Looper

/**
 * Runs blocks on the main thread: at once when called from it, else posted to its looper.
 */
class UIThreadDispatchQueue : TrikotDispatchQueue {
    override fun dispatch(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            handler.post(block)
        }
    }

    internal companion object {
        val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    }
}
