/*
 * Connects a player's error state to an error overlay view model and sends the overlay's actions
 * back to the player and the overlay actions. The component owns a behavior subject holding an
 * optional player error. showError and clearError write to it, and the view model reads it as its
 * playerError stream. Callbacks handed to the view model either reload the player or show a
 * confirmation popup for finishing content over Wi-Fi only.
 */
package ca.zenvazo.jasper.viewmodels.player.error

import ca.zenvazo.jasper.api.config.models.JasperBrandErrorsConfiguration
import ca.zenvazo.jasper.api.config.models.isBackArrowEnabled
import ca.zenvazo.jasper.api.config.models.isSignInOnAuthenticationErrorEnabled
import ca.zenvazo.jasper.i18n.JasperErrorMessages
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.error.impl.JasperErrorOverlayViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.popup.JasperPopUpType
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers

class JasperErrorOverlayComponent(
    i18n: I18N,
    private val player: JasperKorePlayer,
    errorMessages: JasperErrorMessages,
    private val overlayActions: JasperOverlayActions
) {
    /**
     * Starts as an empty optional, so the overlay sees no error until showError is called.
     */
    private val playerError: BehaviorSubject<JasperOptional<JasperPlayerError>> = Publishers.behaviorSubject(
        JasperOptional()
    )
    /**
     * Built once at construction, so values such as the back-arrow flag are read from the brand
     * configuration only then. A missing errors configuration falls back to
     * JasperBrandErrorsConfiguration.DEFAULT.
     */
    val viewModel: JasperErrorOverlayViewModelImpl = JasperErrorOverlayViewModelImpl(
        reloadPlayerAfterError = ::reloadPlayerAfterError,
        i18n = i18n,
        isBackButtonEnabled = player.brandConfiguration.playerConfiguration.isBackArrowEnabled(),
        isPictureInPictureActive = player.isPictureInPictureActive,
        isFloating = player.isFloating,
        playerError = playerError,
        platform = player.platformInformation.platform,
        isSignInOnAuthenticationErrorEnabled = player.brandConfiguration.playerConfiguration.isSignInOnAuthenticationErrorEnabled,
        errorMessages = errorMessages,
        brandErrorsConfiguration = player.brandConfiguration.errorsConfiguration ?: JasperBrandErrorsConfiguration.DEFAULT,
        playerViewDisplaySize = player.playerViewDisplaySize,
        setIsFloating = player::setIsFloating,
        handleNavigationToSignIn = player.platformPlayer::handleNavigationToSignIn,
        navigateBack = player::navigateBack,
        navigateToWifiOnlySetting = overlayActions::navigateToWifiOnlySetting,
        showConfirmationPopup = ::showWifiFinishContentConfirmationPopup,
        onUserInteraction = player::onUserInteraction
    )

    fun showError(error: JasperPlayerError) {
        playerError.value = JasperOptional(error)
    }

    /**
     * Writes an empty optional rather than null, so the stream's value is never null.
     */
    fun clearError() {
        playerError.value = JasperOptional()
    }

    /**
     * Passed to the view model as its reloadPlayerAfterError callback. The session context tags
     * the reload with RELOAD_AFTER_ERROR.
     */
    private fun reloadPlayerAfterError() {
        player.reloadAfterError(
            playbackSessionContext = JasperPlaybackSessionContext(
                comingFrom = JasperPlaybackSessionContextComingFrom.RELOAD_AFTER_ERROR
            )
        )
    }
    
    /**
     * Accepting clears the error first, then stops Wi-Fi-only monitoring, recovers and hides the
     * popup. Declining hides the popup and navigates back without clearing the error.
     */
    private fun showWifiFinishContentConfirmationPopup() {
        overlayActions.showConfirmationPopup(
            type = JasperPopUpType.WIFI_ONLY_FINISH_CONTENT,
            acceptBlock = {
                clearError()
                player.stopMonitoringConnectivityForWifiOnly()
                player.recoverFromWifiOnlyError()
                overlayActions.hideConfirmationPopup()
            },
            declineBlock = {
                overlayActions.hideConfirmationPopup()
                player.navigateBack()
            }
        )
    }
}
