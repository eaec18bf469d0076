/*
 * Supplies a single-value stream that holds JasperTrackState.None, for use when no audio track
 * state can be tracked.
 */
package ca.zenvazo.jasper.common.cast

import ca.zenvazo.jasper.JasperTrackState

import com.dralanor.trikot.streams.reactive.just

import org.reactivestreams.Publisher

internal object NoAudioTrackState : () -> Publisher<JasperTrackState?> {
        override operator fun invoke(): Publisher<JasperTrackState?> =
            JasperTrackState.None.just()
}
