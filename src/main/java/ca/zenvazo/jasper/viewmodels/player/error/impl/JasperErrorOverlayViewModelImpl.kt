/*
 * Derives the player's error overlay state from a stream of optional player errors. Each child
 * view model (title, message, icon, buttons) maps that stream, or combines it with the
 * picture-in-picture, floating and display-size streams, to get its text and its hidden flag. The
 * button list is rebuilt for each error from its type and its retry rules, then deduplicated, and
 * both the buttons container and the Android TV accessibility label are built from it. The back,
 * close, sign-in and remote BACK actions call the injected navigation callbacks, and closing
 * reports a telemetry interaction chosen from the current error's type.
 */
package ca.zenvazo.jasper.viewmodels.player.error.impl

import ca.zenvazo.jasper.JasperButtonStyles
import ca.zenvazo.jasper.api.config.models.JasperBrandErrorsConfiguration
import ca.zenvazo.jasper.api.config.models.isAllowUserRetry
import ca.zenvazo.jasper.i18n.JasperErrorMessages
import ca.zenvazo.jasper.localization.JasperKWordTranslation.ACCESSIBILITY_BACK_BUTTON
import ca.zenvazo.jasper.localization.JasperKWordTranslation.ACCESSIBILITY_ERROR_OPTION_INDICATION
import ca.zenvazo.jasper.localization.JasperKWordTranslation.ERROR_OVERLAY_RETRY_BUTTON
import ca.zenvazo.jasper.localization.JasperKWordTranslation.ERROR_OVERLAY_SIGN_IN_BUTTON
import ca.zenvazo.jasper.localization.JasperKWordTranslation.ERROR_OVERLAY_TITLE
import ca.zenvazo.jasper.localization.JasperKWordTranslation.WIFI_ONLY_ERROR_CHANGE_SETTINGS_BUTTON
import ca.zenvazo.jasper.localization.JasperKWordTranslation.WIFI_ONLY_ERROR_FINISH_VIDEO_BUTTON
import ca.zenvazo.jasper.localization.JasperKWordTranslation.WIFI_ONLY_ERROR_MESSAGE_TITLE
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.base.JasperTvErrorOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperStyledButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.error.JasperErrorOverlayViewModel
import ca.zenvazo.jasper.viewmodels.styledButton
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Every behaviour arrives through constructor callbacks and publishers, so the view model holds no
 * mutable state of its own; the streams are wired once here, at construction.
 */
class JasperErrorOverlayViewModelImpl(
    override val reloadPlayerAfterError: () -> Unit,
    private val i18n: I18N,
    isBackButtonEnabled: Boolean,
    isPictureInPictureActive: Publisher<Boolean>,
    isFloating: Publisher<Boolean>,
    private val playerError: Publisher<JasperOptional<JasperPlayerError>>,
    platform: JasperPlatform,
    isSignInOnAuthenticationErrorEnabled: Boolean,
    errorMessages: JasperErrorMessages,
    brandErrorsConfiguration: JasperBrandErrorsConfiguration,
    playerViewDisplaySize: Publisher<JasperPlayerViewDisplaySize>,
    setIsFloating: (Boolean) -> Unit,
    handleNavigationToSignIn: () -> Unit,
    private val navigateBack: () -> Unit,
    private val navigateToWifiOnlySetting: () -> Unit,
    private val showConfirmationPopup: () -> Unit,
    private val onUserInteraction: (JasperUserInteraction) -> Unit
) : MutableViewModel(), JasperErrorOverlayViewModel {
    /**
     * An empty JasperOptional means there is no error, so it hides the whole overlay; any present
     * error shows it.
     */
    private val defaultHiddenBehaviour = playerError.map {
        it.value == null
    }

    // While in picture-in-picture, the overlay is only shown for Wi-Fi-only errors
    private val androidHiddenBehaviour = defaultHiddenBehaviour.safeCombine(isPictureInPictureActive, playerError).map { (errorDefaultHidden, isPictureInPictureActive, error) ->
        if (errorDefaultHidden) {
            true
        } else if (isPictureInPictureActive) {
            // Example: with picture-in-picture active, a TIMEOUT error gives true and stays
            // hidden, while WIFI_ONLY gives false and is shown.
            error.value?.type != JasperPlayerErrorType.WIFI_ONLY && error.value?.type != JasperPlayerErrorType.WIFI_ONLY_AT_START
        } else {
            false
        }
    }

    /**
     * Only ANDROID uses the picture-in-picture rule; every other platform, ANDROID_TV included,
     * uses the plain error-present check.
     */
    override var hidden = if (platform == JasperPlatform.ANDROID) {
        androidHiddenBehaviour
    } else {
        defaultHiddenBehaviour
    }

    override val title = label {
        // On Android TV the title and message are removed as separate accessibility elements;
        // androidTvAccessibilityLabel reads them out together instead.
        if (platform == JasperPlatform.ANDROID_TV) {
            accessibilityElement = just(false)
        }

        // Maps every optional, including an empty one, which falls through to the generic title
        // because value?.type is null.
        text = playerError.map {
            it.toErrorMessageTitle()
        }
        // The title hides in picture-in-picture or at SMALL or MINI size, while the message hides
        // only at MINI, so at SMALL the message shows without a title.
        hidden = isPictureInPictureActive.safeCombine(playerViewDisplaySize).map { (isPictureInPictureActive, displaySize) ->
            isPictureInPictureActive || listOf(JasperPlayerViewDisplaySize.SMALL, JasperPlayerViewDisplaySize.MINI).contains(displaySize)
        }
    }

    override val message = label {
        if (platform == JasperPlatform.ANDROID_TV) {
            accessibilityElement = just(false)
        }

        // Empty optionals are dropped, so errorMessages is only asked about a real error;
        // switchMap drops the previous message stream when a new error arrives.
        text = playerError.filterNotNull {
            it.value
        }.switchMap {
            errorMessages.errorMessage(it)
        }
        hidden = isPictureInPictureActive.safeCombine(playerViewDisplaySize).map { (isPictureInPictureActive, displaySize) ->
            isPictureInPictureActive || displaySize == JasperPlayerViewDisplaySize.MINI
        }
    }

    override val backButton = button {
        // The close button below reuses this same back-button accessibility key.
        accessibilityLabel = just(i18n.get(ACCESSIBILITY_BACK_BUTTON))
        imageResource = just(StateSelector(JasperImageResource.BACK_BUTTON, JasperImageResource.BACK_BUTTON_HIGHLIGHTED))
        // Navigation runs first, then onCloseErrorOverlay reads the current error to report the
        // close interaction.
        action = just(
            ViewModelAction {
                navigateBack.invoke()
                onCloseErrorOverlay()
            }
        )
        // When the back button is disabled it stays hidden for good; otherwise it is shown except
        // during picture-in-picture.
        hidden = if (isBackButtonEnabled) isPictureInPictureActive else just(true)
    }

    override val closeButton = button {
        accessibilityLabel = just(i18n.get(ACCESSIBILITY_BACK_BUTTON))
        imageResource = just(StateSelector(JasperImageResource.CLOSE_BUTTON, JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED))
        action = just(
            ViewModelAction {
                // Closing leaves floating mode instead of navigating, then reports the same close
                // interaction as the back button.
                setIsFloating(false)
                onCloseErrorOverlay()
            }
        )
        // reverse inverts the floating stream, so the close button is visible only while the
        // player is floating.
        hidden = isFloating.reverse()
    }

    override val icon = image(JasperImageResource.OVERLAY_ERROR).apply {
        hidden = just(false)
    }

    /**
     * Emits only for present errors. distinctUntilChanged suppresses a list that compares equal to
     * the one before it, so subscribers of the container and the TV label react only to changed
     * lists.
     */
    override val buttonsList = playerError
        .filterNotNull {
            it.value
        }.map {
            getButtonList(it, brandErrorsConfiguration)
        }
        .distinctUntilChanged()

    override val buttonsContainer = MutableViewModel().apply {
        // Hidden in picture-in-picture, with no buttons, or at MINI size. Because buttonsList
        // skips empty optionals, this keeps its last state while no error is present; the
        // overlay's own hidden flag covers that case.
        hidden =
            isPictureInPictureActive
                .safeCombine(buttonsList, playerViewDisplaySize).map { (isPictureInPictureActive, buttonsList, displaySize) ->
                    isPictureInPictureActive || buttonsList.isEmpty() || displaySize == JasperPlayerViewDisplaySize.MINI
                }
    }

    override val signInButton = button {
        accessibilityLabel = just(i18n.get(ERROR_OVERLAY_SIGN_IN_BUTTON))
        text = just(i18n.get(ERROR_OVERLAY_SIGN_IN_BUTTON))
        action = just(
            ViewModelAction {
                handleNavigationToSignIn.invoke()
                onUserInteraction(JasperUserInteractionType.ERROR_SIGN_IN.toUserInteraction())
            }
        )
        // Sign-in can only appear when isWeb(false) holds and the feature is enabled; it is then
        // shown just for MANIFEST_AUTHENTICATION errors not at MINI size. Example:
        // MANIFEST_AUTHORIZATION at any size gives true, so it is hidden.
        hidden = if (platform.isWeb(false) && isSignInOnAuthenticationErrorEnabled) {
            playerError.safeCombine(playerViewDisplaySize).map { (error, displaySize) ->
                error.value?.type != JasperPlayerErrorType.MANIFEST_AUTHENTICATION || displaySize == JasperPlayerViewDisplaySize.MINI
            }
        } else {
            just(true)
        }
    }

    /**
     * Remote BACK follows the back button's path even when isBackButtonEnabled is false; returning
     * true marks the key as handled, and any other action returns false so it goes unhandled here.
     */
    override val remoteAction = JasperViewModelTvAction<JasperTvErrorOverlayRemoteAction> { action ->
        when (action) {
            JasperTvErrorOverlayRemoteAction.BACK -> {
                navigateBack.invoke()
                onCloseErrorOverlay()
                true
            }

            else -> false
        }
    }

    /**
     * Emits only after all three streams have emitted, and message and buttonsList skip empty
     * optionals. Example: title "T", message "M" and a non-empty list give "T. <option
     * indication>. M"; an empty list gives "T. M".
     */
    override val androidTvAccessibilityLabel = title.text.safeCombine(this.message.text, this.buttonsList).map { (title, message, buttons) ->
        val accessibilityTitle = when (buttons.isNotEmpty()) {
            true -> "$title. ${i18n.get(ACCESSIBILITY_ERROR_OPTION_INDICATION)}"
            false -> title
        }

        "$accessibilityTitle. $message"
    }

    /**
     * Promise.from takes a value from playerError, and an empty optional reports nothing. The two
     * Wi-Fi-only types report WIFI_ERROR_EXIT and every other type reports ERROR_CLOSE.
     */
    private fun onCloseErrorOverlay() {
        Promise.from(playerError).onSuccess {
            it.value?.type?.let { triggeredErrorType ->
                onUserInteraction(
                    when (triggeredErrorType) {
                        JasperPlayerErrorType.WIFI_ONLY,
                        JasperPlayerErrorType.WIFI_ONLY_AT_START -> JasperUserInteractionType.WIFI_ERROR_EXIT

                        else -> JasperUserInteractionType.ERROR_CLOSE
                    }.toUserInteraction()
                )
            }
        }
    }

    /**
     * Both Wi-Fi-only types share the Wi-Fi title; every other type, and no error at all, gets the
     * generic overlay title.
     */
    private fun JasperOptional<JasperPlayerError>.toErrorMessageTitle(): String {
        return when (value?.type) {
            JasperPlayerErrorType.WIFI_ONLY_AT_START,
            JasperPlayerErrorType.WIFI_ONLY -> {
                i18n.get(WIFI_ONLY_ERROR_MESSAGE_TITLE)
            }

            else -> {
                i18n.get(ERROR_OVERLAY_TITLE)
            }
        }
    }

    /**
     * WIFI_ONLY gets two buttons (settings, LIGHT; finish video, DARK), WIFI_ONLY_AT_START gets
     * one settings button styled DARK, and every other type gets none. A retry button is appended
     * last when allowed. Example: WIFI_ONLY with retry allowed gives three buttons, and TIMEOUT
     * with retry denied gives an empty list, which hides the container.
     */
    private fun getButtonList(
        error: JasperPlayerError,
        jasperBrandErrorsConfig: JasperBrandErrorsConfiguration?
    ): List<JasperStyledButtonViewModel> {
        val errorButtons = when (error.type) {
            JasperPlayerErrorType.WIFI_ONLY -> {
                listOf(
                    styledButton(JasperButtonStyles.LIGHT) {
                        text = just(i18n.get(WIFI_ONLY_ERROR_CHANGE_SETTINGS_BUTTON))
                        action = just(
                            ViewModelAction {
                                navigateToWifiOnlySetting.invoke()
                                onUserInteraction(JasperUserInteractionType.WIFI_ERROR_SETTINGS.toUserInteraction())
                            }
                        )
                    },
                    styledButton(JasperButtonStyles.DARK) {
                        text = just(i18n.get(WIFI_ONLY_ERROR_FINISH_VIDEO_BUTTON))
                        action = just(
                            ViewModelAction {
                                showConfirmationPopup.invoke()
                                onUserInteraction(JasperUserInteractionType.WIFI_ERROR_CONTINUE.toUserInteraction())
                            }
                        )
                    }
                )
            }

            JasperPlayerErrorType.WIFI_ONLY_AT_START -> {
                listOf(
                    styledButton(JasperButtonStyles.DARK) {
                        text = just(i18n.get(WIFI_ONLY_ERROR_CHANGE_SETTINGS_BUTTON))
                        action = just(
                            ViewModelAction {
                                navigateToWifiOnlySetting.invoke()
                                onUserInteraction(JasperUserInteractionType.WIFI_ERROR_SETTINGS.toUserInteraction())
                            }
                        )
                    }
                )
            }

            else -> {
                emptyList()
            }
        }

        return if (getIsAllowUserRetry(error, jasperBrandErrorsConfig)) {
            errorButtons + listOf(
                styledButton(JasperButtonStyles.LIGHT) {
                    accessibilityLabel = just(i18n.get(ERROR_OVERLAY_RETRY_BUTTON))
                    text = just(i18n.get(ERROR_OVERLAY_RETRY_BUTTON))
                    action = just(
                        ViewModelAction {
                            // Retry reloads through the same reloadPlayerAfterError callback that
                            // the interface exposes, then reports ERROR_RETRY.
                            reloadPlayerAfterError.invoke()
                            onUserInteraction(JasperUserInteractionType.ERROR_RETRY.toUserInteraction())
                        }
                    )
                }
            )
        } else {
            errorButtons
        }
    }

    /**
     * The error's own canBeRetried wins when it is ENABLED or DISABLED; any other value falls back
     * to the brand entry for the error's type.
     */
    private fun getIsAllowUserRetry(error: JasperPlayerError, jasperBrandErrorsConfig: JasperBrandErrorsConfiguration?) =
        when (error.canBeRetried) {
            JasperPlayerError.CanBeRetried.ENABLED -> true
            JasperPlayerError.CanBeRetried.DISABLED -> false
            else -> getBrandErrorConfig(error, jasperBrandErrorsConfig).isAllowUserRetry()
        }

    /**
     * Maps each error type to its brand configuration entry. DRM uses the drmWeb entry, and
     * MANIFEST_UNAVAILABLE_OFFLINE shares the unknown entry with every unlisted type. A null
     * configuration yields a null entry, and the result is then whatever isAllowUserRetry returns
     * for null.
     */
    private fun getBrandErrorConfig(error: JasperPlayerError, jasperBrandErrorsConfig: JasperBrandErrorsConfiguration?) =
        when (error.type) {
            JasperPlayerErrorType.CAPI_MEDIA_ERROR -> jasperBrandErrorsConfig?.capiMediaError

            JasperPlayerErrorType.CONNECTION_LOST -> jasperBrandErrorsConfig?.connectionLost

            JasperPlayerErrorType.DOWNLOADED_CONTENT_ON_AIRPLAY -> jasperBrandErrorsConfig?.downloadedContentOnAirplay

            JasperPlayerErrorType.DRM_DEGRADED -> jasperBrandErrorsConfig?.drmDegraded

            JasperPlayerErrorType.DRM -> jasperBrandErrorsConfig?.drmWeb

            JasperPlayerErrorType.LIVE_STREAM_TIMEOUT -> jasperBrandErrorsConfig?.liveStreamTimeout

            JasperPlayerErrorType.MANIFEST_AUTHENTICATION -> jasperBrandErrorsConfig?.manifestAuthentication

            JasperPlayerErrorType.MANIFEST_AUTHORIZATION -> jasperBrandErrorsConfig?.manifestAuthorization

            JasperPlayerErrorType.MANIFEST_BLACKOUT_CONSTRAINTS -> jasperBrandErrorsConfig?.manifestBlackoutConstraints

            JasperPlayerErrorType.MANIFEST_CONCURRENCY -> jasperBrandErrorsConfig?.manifestConcurrency

            JasperPlayerErrorType.MANIFEST_GEOLOCATION_CONSTRAINTS -> jasperBrandErrorsConfig?.manifestGeolocationConstraints

            JasperPlayerErrorType.MANIFEST_INTERNAL_SERVER -> jasperBrandErrorsConfig?.manifestInternalServer

            JasperPlayerErrorType.MANIFEST_NOT_FOUND -> jasperBrandErrorsConfig?.manifestNotFound

            JasperPlayerErrorType.MANIFEST_PARENTAL_CONTROL -> jasperBrandErrorsConfig?.manifestParentalControl

            JasperPlayerErrorType.MANIFEST_RESTRICTED_PROXY -> jasperBrandErrorsConfig?.manifestRestrictedProxy

            JasperPlayerErrorType.MANIFEST_UNAUTHORIZED_CHANNEL -> jasperBrandErrorsConfig?.manifestUnauthorizedChannel

            JasperPlayerErrorType.SETUP -> jasperBrandErrorsConfig?.platformPlayerSetup

            JasperPlayerErrorType.TIMEOUT -> jasperBrandErrorsConfig?.timeout

            JasperPlayerErrorType.WIFI_ONLY -> jasperBrandErrorsConfig?.wifiOnly

            JasperPlayerErrorType.WIFI_ONLY_AT_START -> jasperBrandErrorsConfig?.wifiOnlyAtStart

            JasperPlayerErrorType.JAILBROKEN_OR_ROOTED_DEVICE -> jasperBrandErrorsConfig?.jailbrokenOrRootedDevice

            JasperPlayerErrorType.MANIFEST_UNAVAILABLE_OFFLINE -> jasperBrandErrorsConfig?.unknown

            else -> jasperBrandErrorsConfig?.unknown
        }
}
