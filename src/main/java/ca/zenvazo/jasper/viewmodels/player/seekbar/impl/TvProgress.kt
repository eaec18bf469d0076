package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.player.JasperPlayerState

import com.dralanor.trikot.streams.reactive.Publishers

import kotlin.time.Duration

import org.reactivestreams.Publisher

/**
 * PLAYING, BUFFERING and PAUSED follow the current timestamp, as the elapsed and remaining times
 * do; any other state maps to a publisher that never emits, so progress does not update.
 */
internal fun JasperTvSeekBarViewModelImpl.tvProgress(currentTimestamp: Publisher<Duration>): (JasperPlayerState) -> Publisher<Duration> {
    return { playerState ->
        listOf(JasperPlayerState.PLAYING, JasperPlayerState.BUFFERING, JasperPlayerState.PAUSED).contains(playerState).let { isSeekbarCurrentProgress ->
            if (isSeekbarCurrentProgress) currentTimestamp else Publishers.never()
        }
    }
}
