// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.streams.reactive.processors

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdSource
import com.dralanor.trikot.streams.reactive.listen
import org.reactivestreams.Publisher

data class NTuple4<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)

data class NTuple5<out A, out B, out C, out D, out E>(val first: A, val second: B, val third: C, val fourth: D, val fifth: E)

data class NTuple6<out A, out B, out C, out D, out E, out F>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
    val sixth: F
)

data class NTuple7<out A, out B, out C, out D, out E, out F, out G>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
    val sixth: F,
    val seventh: G
)

data class NTuple10<out A, out B, out C, out D, out E, out F, out G, out H, out I, out J>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
    val sixth: F,
    val seventh: G,
    val eighth: H,
    val ninth: I,
    val tenth: J
)

/**
 * The latest values of all publishers, emitted each time one of them emits; a publisher that has
 * not emitted yet stands as null. Ends when all have ended.
 */
fun <T> combine(publishers: List<Publisher<out T>>): Publisher<List<T?>> = combineLatest(publishers, waitForAll = false)

/**
 * The latest values of all publishers, emitted each time one of them emits once every one of
 * them has a value.
 */
fun <T> List<Publisher<T>>.safeCombine(): Publisher<List<T>> {
    @Suppress("UNCHECKED_CAST")
    return combineLatest(this, waitForAll = true) as Publisher<List<T>>
}

@Suppress("UNCHECKED_CAST")
fun <A, B> safeCombine(a: Publisher<A>, b: Publisher<B>): Publisher<Pair<A, B>> =
    combineAll(listOf(a, b)) { Pair(it[0] as A, it[1] as B) }

@Suppress("UNCHECKED_CAST")
fun <A, B, C> safeCombine(a: Publisher<A>, b: Publisher<B>, c: Publisher<C>): Publisher<Triple<A, B, C>> =
    combineAll(listOf(a, b, c)) { Triple(it[0] as A, it[1] as B, it[2] as C) }

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D> safeCombine(a: Publisher<A>, b: Publisher<B>, c: Publisher<C>, d: Publisher<D>): Publisher<NTuple4<A, B, C, D>> =
    combineAll(listOf(a, b, c, d)) { NTuple4(it[0] as A, it[1] as B, it[2] as C, it[3] as D) }

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, E> safeCombine(
    a: Publisher<A>,
    b: Publisher<B>,
    c: Publisher<C>,
    d: Publisher<D>,
    e: Publisher<E>
): Publisher<NTuple5<A, B, C, D, E>> =
    combineAll(listOf(a, b, c, d, e)) { NTuple5(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E) }

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, E, F> safeCombine(
    a: Publisher<A>,
    b: Publisher<B>,
    c: Publisher<C>,
    d: Publisher<D>,
    e: Publisher<E>,
    f: Publisher<F>
): Publisher<NTuple6<A, B, C, D, E, F>> =
    combineAll(listOf(a, b, c, d, e, f)) {
        NTuple6(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F)
    }

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, E, F, G> safeCombine(
    a: Publisher<A>,
    b: Publisher<B>,
    c: Publisher<C>,
    d: Publisher<D>,
    e: Publisher<E>,
    f: Publisher<F>,
    g: Publisher<G>
): Publisher<NTuple7<A, B, C, D, E, F, G>> =
    combineAll(listOf(a, b, c, d, e, f, g)) {
        NTuple7(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F, it[6] as G)
    }

@Suppress("UNCHECKED_CAST")
@JvmName("safeCombineWith")
fun <A, B> Publisher<A>.safeCombine(b: Publisher<B>): Publisher<Pair<A, B>> =
    combineAll(listOf(this, b)) { Pair(it[0] as A, it[1] as B) }

@Suppress("UNCHECKED_CAST")
@JvmName("safeCombineWith")
fun <A, B, C> Publisher<A>.safeCombine(b: Publisher<B>, c: Publisher<C>): Publisher<Triple<A, B, C>> =
    combineAll(listOf(this, b, c)) { Triple(it[0] as A, it[1] as B, it[2] as C) }

@Suppress("UNCHECKED_CAST")
@JvmName("safeCombineWith")
fun <A, B, C, D> Publisher<A>.safeCombine(b: Publisher<B>, c: Publisher<C>, d: Publisher<D>): Publisher<NTuple4<A, B, C, D>> =
    combineAll(listOf(this, b, c, d)) { NTuple4(it[0] as A, it[1] as B, it[2] as C, it[3] as D) }

@Suppress("UNCHECKED_CAST")
@JvmName("safeCombineWith")
fun <A, B, C, D, E> Publisher<A>.safeCombine(
    b: Publisher<B>,
    c: Publisher<C>,
    d: Publisher<D>,
    e: Publisher<E>
): Publisher<NTuple5<A, B, C, D, E>> =
    combineAll(listOf(this, b, c, d, e)) { NTuple5(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E) }

@Suppress("UNCHECKED_CAST")
@JvmName("safeCombineWith")
fun <A, B, C, D, E, F> Publisher<A>.safeCombine(
    b: Publisher<B>,
    c: Publisher<C>,
    d: Publisher<D>,
    e: Publisher<E>,
    f: Publisher<F>
): Publisher<NTuple6<A, B, C, D, E, F>> =
    combineAll(listOf(this, b, c, d, e, f)) {
        NTuple6(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F)
    }

@Suppress("UNCHECKED_CAST")
@JvmName("safeCombineWith")
fun <A, B, C, D, E, F, G> Publisher<A>.safeCombine(
    b: Publisher<B>,
    c: Publisher<C>,
    d: Publisher<D>,
    e: Publisher<E>,
    f: Publisher<F>,
    g: Publisher<G>
): Publisher<NTuple7<A, B, C, D, E, F, G>> =
    combineAll(listOf(this, b, c, d, e, f, g)) {
        NTuple7(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F, it[6] as G)
    }

@Suppress("UNCHECKED_CAST")
@JvmName("safeCombineWith")
fun <A, B, C, D, E, F, G, H, I, J> Publisher<A>.safeCombine(
    b: Publisher<B>,
    c: Publisher<C>,
    d: Publisher<D>,
    e: Publisher<E>,
    f: Publisher<F>,
    g: Publisher<G>,
    h: Publisher<H>,
    i: Publisher<I>,
    j: Publisher<J>
): Publisher<NTuple10<A, B, C, D, E, F, G, H, I, J>> =
    combineAll(listOf(this, b, c, d, e, f, g, h, i, j)) {
        NTuple10(
            it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E,
            it[5] as F, it[6] as G, it[7] as H, it[8] as I, it[9] as J
        )
    }

private fun <R> combineAll(publishers: List<Publisher<*>>, build: (List<Any?>) -> R): Publisher<R> {
    val parent = combineLatest(publishers, waitForAll = true)
    return ColdSource { emitter ->
        parent.listen(
            onNext = { emitter.next(build(it)) },
            onError = { emitter.error(it) },
            onComplete = { emitter.complete() }
        )
    }
}

private fun <T> combineLatest(publishers: List<Publisher<out T>>, waitForAll: Boolean): Publisher<List<T?>> {
    return ColdSource { emitter ->
        val count = publishers.size
        val values = arrayOfNulls<Any?>(count)
        val hasValue = BooleanArray(count)
        val ended = BooleanArray(count)
        val lock = Any()
        val manager = CancellableManager()
        if (count == 0) {
            emitter.next(emptyList())
            emitter.complete()
            return@ColdSource null
        }
        publishers.forEachIndexed { index, publisher ->
            if (emitter.isDone) return@forEachIndexed
            manager.add(
                publisher.listen(
                    onNext = { value ->
                        val snapshot = synchronized(lock) {
                            values[index] = value
                            hasValue[index] = true
                            if (!waitForAll || hasValue.all { it }) {
                                @Suppress("UNCHECKED_CAST")
                                values.toList() as List<T?>
                            } else null
                        }
                        if (snapshot != null) emitter.next(snapshot)
                    },
                    onError = { emitter.error(it) },
                    onComplete = {
                        val allEnded = synchronized(lock) {
                            ended[index] = true
                            ended.all { it } || (waitForAll && !hasValue[index])
                        }
                        if (allEnded) emitter.complete()
                    }
                )
            )
        }
        manager
    }
}
