// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.streams.reactive

open class BehaviorSubjectImpl<T>(initialValue: T? = null) : BasePublisher<T>(initialValue) {
    /**
     * Drops the kept value, so a later subscriber gets nothing until a new value is set.
     */
    protected fun cleanupValues() {
        value = null
    }
}
