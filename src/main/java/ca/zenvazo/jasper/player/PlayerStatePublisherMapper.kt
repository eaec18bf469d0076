/*
 * Turns a session, a play-when-ready flag and a blackout into the session's publisher of effective
 * player states. Only the blackout's active flag is passed on.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperBlackout

import org.reactivestreams.Publisher

internal object PlayerStatePublisherMapper :
    (
        Triple<JasperPlaybackSession, Boolean, JasperBlackout>,
    ) -> Publisher<JasperPlayerState> {
    override fun invoke(it: Triple<JasperPlaybackSession, Boolean, JasperBlackout>): Publisher<JasperPlayerState> {
        val session = it.first
        val playWhenReady = it.second
        val blackout = it.third
        return session.effectivePlayerState(playWhenReady, blackout.active)
    }
}
