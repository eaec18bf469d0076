/*
 * Represents the remote-control keys as a sealed hierarchy, so a when over them can be exhaustive
 * without an else branch.
 */
package ca.zenvazo.jasper.viewmodels.base

sealed class JasperTvRemoteAction {
    data object SKIP_BACKWARD: JasperTvRemoteAction()
    data object SKIP_FORWARD: JasperTvRemoteAction()
    data object REWIND: JasperTvRemoteAction()
    data object PLAY_PAUSE: JasperTvRemoteAction()
    data object FORWARD: JasperTvRemoteAction()
    data object STOP: JasperTvRemoteAction()
    data object PLAY: JasperTvRemoteAction()
    data object PAUSE: JasperTvRemoteAction()
    data object SELECT: JasperTvRemoteAction()
    /**
     * Only the four directions and BACK carry whether the overlay is hidden when pressed; the
     * other keys are singletons with no data.
     */
    data class UP(val isOverlayHidden: Boolean): JasperTvRemoteAction()
    data class DOWN(val isOverlayHidden: Boolean): JasperTvRemoteAction()
    data class LEFT(val isOverlayHidden: Boolean): JasperTvRemoteAction()
    data class RIGHT(val isOverlayHidden: Boolean): JasperTvRemoteAction()
    data class BACK(val isOverlayHidden: Boolean): JasperTvRemoteAction()
}
