/*
 * Contract that takes an optional ads volume percentage, streams of player state and mute status,
 * and a CancellableManager, and sets the platform player's ads volume through a callback that
 * takes a Double.
 */
package ca.zenvazo.jasper.advertising

import ca.zenvazo.jasper.player.JasperPlayerState

import com.dralanor.trikot.streams.cancellable.CancellableManager

import org.reactivestreams.Publisher

interface AdsVolumeUseCase {
    fun handleAdsVolume(
        adsVolumePercentage: Int?,
        playerState: Publisher<JasperPlayerState>,
        isMuted: Publisher<Boolean>,
        cancellableManager: CancellableManager,
        setPlatformPlayerAdsVolume: (Double) -> Unit
    )
}
