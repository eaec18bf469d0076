// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.streams.reactive

open class BehaviorSubjectImpl<T>(initialValue: T? = null) : BasePublisher<T>(initialValue)
