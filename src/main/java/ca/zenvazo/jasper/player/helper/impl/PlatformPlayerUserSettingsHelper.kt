package ca.zenvazo.jasper.player.helper.impl

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import org.reactivestreams.Publisher

/**
 * Applies saved user choices to the player; content-dependent ones wait on live/vod and player
 * state.
 */
interface PlatformPlayerUserSettingsHelper {

    /**
     * Apply saved user choices.
     */
    fun applyInitialUserSettings(playbackInformation: JasperPlaybackInformation)

    /**
     * Apply user choices dependent on content type (live/vod)
     */
    fun applyInitialContentDependentUserSettings(
        isLive: Publisher<Boolean>,
        playerState: Publisher<JasperPlayerState>
    )
}
