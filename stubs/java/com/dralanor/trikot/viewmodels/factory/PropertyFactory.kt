// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.viewmodels.factory

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import org.reactivestreams.Publisher

/**
 * The publishers behind view model properties.
 */
object PropertyFactory {
    /**
     * A property holding [value].
     */
    fun <T> create(value: T): BehaviorSubject<T> = Publishers.behaviorSubject(value)

    /**
     * A property that never has a value, so a view keeps what it shows.
     */
    fun <T> never(): Publisher<T> = Publishers.never()
}
