package ca.zenvazo.jasper.player

import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Resolves a Unit when an error occurs, ignoring the error's details.
 *
 * @return A [Promise] that resolves to [Unit] upon encountering an error.
 */
internal object ResolveUnitOnError : (Throwable) -> Promise<Unit> {
    override fun invoke(e: Throwable) = Promise.resolve(Unit)
}
