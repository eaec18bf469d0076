/*
 * Adds "all" helpers to Promise that wait for several promises and combine their results. The list
 * version hands the combining to safeCombine. Each typed overload puts its promises in a list,
 * calls the list version, and then casts the results back by position into a Pair, Triple, NTuple4
 * or NTuple5.
 */
package ca.zenvazo.jasper.utils

import com.dralanor.trikot.streams.reactive.processors.NTuple4
import com.dralanor.trikot.streams.reactive.processors.NTuple5
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * The whole outcome, including any failure, is whatever Promise.from produces for the combined
 * stream of all the promises.
 */
internal fun Promise.Companion.all(promises: List<Promise<Any>>): Promise<List<Any>> = from(promises.safeCombine())

internal fun <A, B> Promise.Companion.all(a: Promise<A>, b: Promise<B>): Promise<Pair<A, B>> {
    // The casts are unchecked. They hold because results[i] comes from the promise at list
    // position i, so the order of listOf must match the order of the tuple fields.
    return all(listOf(a, b) as List<Promise<Any>>).onSuccessReturn { results ->
        resolve(Pair(results[0] as A, results[1] as B))
    }
}

internal fun <A, B, C> Promise.Companion.all(a: Promise<A>, b: Promise<B>, c: Promise<C>): Promise<Triple<A, B, C>> {
    return all(listOf(a, b, c) as List<Promise<Any>>).onSuccessReturn { results ->
        resolve(Triple(results[0] as A, results[1] as B, results[2] as C))
    }
}

internal fun <A, B, C, D> Promise.Companion.all(
    a: Promise<A>,
    b: Promise<B>,
    c: Promise<C>,
    d: Promise<D>,
): Promise<NTuple4<A, B, C, D>> {
    return all(listOf(a, b, c, d) as List<Promise<Any>>).onSuccessReturn { results ->
        resolve(NTuple4(results[0] as A, results[1] as B, results[2] as C, results[3] as D))
    }
}

internal fun <A, B, C, D, E> Promise.Companion.all(
    a: Promise<A>,
    b: Promise<B>,
    c: Promise<C>,
    d: Promise<D>,
    e: Promise<E>,
): Promise<NTuple5<A, B, C, D, E>> {
    return all(listOf(a, b, c, d, e) as List<Promise<Any>>).onSuccessReturn { results ->
        resolve(NTuple5(results[0] as A, results[1] as B, results[2] as C, results[3] as D, results[4] as E))
    }
}
