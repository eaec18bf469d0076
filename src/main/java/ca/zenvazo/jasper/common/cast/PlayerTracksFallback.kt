/*
 * Supplies a publisher that emits one empty track list, so subscribers get a value at once rather
 * than waiting.
 */
package ca.zenvazo.jasper.common.cast

import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack

import com.dralanor.trikot.streams.reactive.just

import org.reactivestreams.Publisher

internal object PlayerTracksFallback : () -> Publisher<List<JasperPlayerTrack>> {
    override fun invoke(): Publisher<List<JasperPlayerTrack>> {
        return just(listOf())
    }
}
