/*
 * Ignores its Unit input and returns the service's shared progress publisher, for use inside
 * switchMap.
 */
package ca.zenvazo.jasper.common.cast

import org.reactivestreams.Publisher

internal class ProgressSwitchMapper(
    private val service: AndroidCastService
) : (Unit) -> Publisher<Long> {
    override fun invoke(it: Unit): Publisher<Long> {
        return service.internalProgress
    }
}
