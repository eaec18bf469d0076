// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.foundation.ref

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that holds its value weakly (delegates, listeners), so it does not keep it alive.
 */
class WeakAtomicReference<T : Any>(initialValue: T? = null) : ReadWriteProperty<Any?, T?> {
    private val reference = java.util.concurrent.atomic.AtomicReference(WeakReference(initialValue))

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference.get().get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference.set(WeakReference(value))
    }
}

fun <T : Any> weakAtomicReference(initialValue: T? = null): WeakAtomicReference<T> = WeakAtomicReference(initialValue)
