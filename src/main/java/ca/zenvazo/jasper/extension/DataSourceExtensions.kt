/*
 * Adds a publisher operator that drops every pending DataState and passes all other states on.
 */
package ca.zenvazo.jasper.extension

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.filter
import org.reactivestreams.Publisher

fun <T : Any, E : Throwable> Publisher<DataState<T, E>>.filterNotPending(): Publisher<DataState<T, E>> = filter { !it.isPending() }
