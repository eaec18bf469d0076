// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.streams.reactive.executable

import com.dralanor.trikot.streams.cancellable.Cancellable
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BasePublisher
import org.reactivestreams.Publisher

/**
 * A publisher of one piece of work: execute starts it (once), cancel stops it.
 */
interface ExecutablePublisher<T> : Publisher<T>, Cancellable {
    fun execute()
}

/**
 * Runs [internalRun] on the first execute; the work reports through dispatchSuccess or
 * dispatchError, which subscribers (also late ones) receive.
 */
abstract class BaseExecutablePublisher<T> : BasePublisher<T>(), ExecutablePublisher<T> {
    private val cancellableManager = CancellableManager()
    private var started = false
    private var cancelled = false

    protected abstract fun internalRun(cancellableManager: CancellableManager)

    override fun execute() {
        synchronized(this) {
            if (started || cancelled) return
            started = true
        }
        try {
            internalRun(cancellableManager)
        } catch (throwable: Throwable) {
            dispatchError(throwable)
        }
    }

    protected fun dispatchSuccess(value: T) {
        synchronized(this) { if (cancelled) return }
        this.value = value
        complete()
    }

    protected fun dispatchError(throwable: Throwable) {
        synchronized(this) { if (cancelled) return }
        error = throwable
    }

    override fun cancel() {
        synchronized(this) {
            if (cancelled) return
            cancelled = true
        }
        cancellableManager.cancel()
    }
}
