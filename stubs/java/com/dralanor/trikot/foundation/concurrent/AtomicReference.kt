// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.foundation.concurrent

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value shared between threads. It can also back a property (`var x by atomic(0)`).
 */
class AtomicReference<T>(initialValue: T) : ReadWriteProperty<Any?, T> {
    private val reference = java.util.concurrent.atomic.AtomicReference(initialValue)

    var value: T
        get() = reference.get()
        set(newValue) = reference.set(newValue)

    /**
     * Sets [new] only when the current value is still [expected]; tells whether it did.
     */
    fun compareAndSet(expected: T, new: T): Boolean = reference.compareAndSet(expected, new)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}

fun <T> atomic(initial: T): AtomicReference<T> = AtomicReference(initial)
