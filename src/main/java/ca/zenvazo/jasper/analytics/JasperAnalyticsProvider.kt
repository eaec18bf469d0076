/*
 * Contract for an analytics provider configured asynchronously with a typed configuration.
 */
package ca.zenvazo.jasper.analytics

import com.dralanor.trikot.streams.reactive.promise.Promise

interface JasperAnalyticsProvider<T> {
    fun configure(configuration: T): Promise<Unit>
}
