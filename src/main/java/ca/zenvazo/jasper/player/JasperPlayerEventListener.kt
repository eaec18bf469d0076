/*
 * Callbacks through which the player tells its host about navigation requests, state and position
 * changes, user interactions and ad events. Every method has an empty default body, so an
 * implementer overrides only the callbacks it needs.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction

interface JasperPlayerEventListener {
    fun navigateBack() {}
    fun handleNavigationToSignIn() {}
    /**
     * A variant of sign-in navigation that carries the up-next context along with it.
     */
    fun handleNavigationToSignInForUpNext(context: JasperUpNextContext) {}
    fun handleNavigationToWifiOnlySetting() {}
    fun openMultiplex() {}
    fun toggleFullscreen() {}
    fun onPlayerStateChanged(state: JasperPlayerState) {}
    fun onUserInteraction(userInteraction: JasperUserInteraction) {}
    fun onPlayerItemChanged(contentMetadata: JasperContentMetadata?) {}
    fun onPlayerPositionChanged(positionInSeconds: Int) {}
    fun onPlayerPlaybackSessionEnded() {}
    fun onAdEvent(event: JasperAdEvent) {}
}
