/*
 * Supplies a publisher that emits just JasperTrackState.None, a fixed text-track state that needs
 * no service or client.
 */
package ca.zenvazo.jasper.common.cast

import ca.zenvazo.jasper.JasperTrackState
import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

internal object TextTrackStateNonePublisher : () -> Publisher<JasperTrackState> {

    override fun invoke(): Publisher<JasperTrackState> {
        return just(JasperTrackState.None)
    }
}
