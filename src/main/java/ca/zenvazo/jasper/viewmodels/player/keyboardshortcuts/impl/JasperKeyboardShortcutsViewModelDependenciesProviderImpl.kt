/*
 * Adapts a JasperKorePlayer to the keyboard shortcuts dependencies contract: the player's state
 * publishers are exposed unchanged, and its methods are exposed as bound function references, so
 * each shortcut call goes straight to the player. Only closeOpenedPanel comes from the caller
 * instead of the player.
 */
package ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts.impl

import ca.zenvazo.jasper.api.config.models.isFullscreenEnabled
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts.JasperKeyboardShortcutsViewModelDependenciesProvider

internal class JasperKeyboardShortcutsViewModelDependenciesProviderImpl(
    player: JasperKorePlayer,
    override val closeOpenedPanel: () -> Unit
) : JasperKeyboardShortcutsViewModelDependenciesProvider {
    override val isClosedCaptionsActive = player.closedCaptionsActive
    override val isDescribedVideoActive = player.isDescribedVideoActive
    override val isFullscreen = player.isFullscreen
    /**
     * Computed once at construction from the brand configuration, unlike the publisher-backed
     * properties, so later configuration changes are not picked up.
     */
    override val isFullscreenEnabled = player.brandConfiguration.playerConfiguration.isFullscreenEnabled()
    override val isMuted = player.isMuted
    override val mediaDuration = player.mediaDuration
    override val volume = player.volume
    /**
     * Bound references capture this player instance, so every call through them acts on the player
     * passed to the constructor.
     */
    override val setMute = player::setMute
    override val seekTo = player::seekTo
    override val setVolume = player::setVolume
    override val setClosedCaptionsActive = player::setClosedCaptionsActive
    override val setDescribedVideoActive = player::setDescribedVideoActive
    override val skipBackward = player::skipBackward
    override val skipForward = player::skipForward
    override val togglePlayPause = player::togglePlayPause
    override val toggleFullscreen = player::toggleFullscreen
    override val onUserInteraction = player::onUserInteraction
}
