/*
 * Decides when a TV skip-break button is shown and what pressing it or a remote key does. Overlay
 * visibility, skip-break state, rejection, accessibility, scrubbing and the opened panel are
 * combined into boolean "hidden" streams, with separate rules for WEB_TV and for other platforms.
 * `hidden` first requires that no panel is open and the user is not scrubbing, then hands off to
 * the stream for the platform. Pressing skip moves focus to play/pause when the overlay is
 * visible, then calls `skipBreak` from the base class. The button view model gets the inverse of
 * the matching hidden stream as its accessibility flag.
 */
package ca.zenvazo.jasper.viewmodels.player.breaks

import ca.zenvazo.jasper.api.capi.models.JasperBreak
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.utils.SingleTimerPublisher
import ca.zenvazo.jasper.viewmodels.base.JasperTvControl
import ca.zenvazo.jasper.viewmodels.base.JasperTvSkipBreaksOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher
import kotlin.time.Duration

internal class JasperTvSkipBreakViewModelImpl(
    private val currentBreak: Publisher<JasperBreak>,
    platform: JasperPlatform,
    updateFocus: (JasperTvControl) -> Unit,
    isUserScrubbing: Publisher<Boolean>,
    controlsOverlayHidden: Publisher<Boolean>,
    currentlyOpenedPanel: Publisher<JasperPanel>,
    showButtonWithOverlayHidden: Publisher<Boolean>,
    hideDelay: Duration,
    private val i18n: I18N,
    seekAction: (JasperBreak) -> Unit,
    override val isCurrentlyInSkipBreak: Publisher<Boolean>,
    isAccessibilityActive: Publisher<Boolean>,
    dismissSkipBreaksOnTv: () -> Unit,
    hasBeenRejectedOnTv: Publisher<Boolean>,
    forwardSkipBreakOverlayRemoteActionToParent: (JasperTvSkipBreaksOverlayRemoteAction) -> Boolean
) : JasperBaseSkipBreaksViewModel(currentBreak, seekAction), JasperTvSkipBreakViewModel {
    // region Attributes

    val hiddenWebTv: Publisher<Boolean> by lazy {
        // The web TV rule shows the button while the overlay is visible during a skip break,
        // whether or not the button was rejected. Because `switchMap` drops the previous inner
        // publisher, any change in the inputs cancels a pending delayed hide.
        controlsOverlayHidden.safeCombine(
            isCurrentlyInSkipBreak,
            showButtonWithOverlayHidden,
            hasBeenRejectedOnTv,
            isAccessibilityActive
        ).switchMap { (controlsOverlayHiddenValue, inSkipBreak, showWithOverlayHidden, hasBeenRejected, accessibilityActiveValue) ->
            when {
                !controlsOverlayHiddenValue && inSkipBreak ->
                    false.just()
                // Example: overlay hidden, in a break, showing allowed, not rejected and
                // accessibility off selects the delayed-hide timer. If the break was rejected, the
                // result is hidden.
                controlsOverlayHiddenValue && inSkipBreak && showWithOverlayHidden && !hasBeenRejected -> {
                    // The button stays visible while accessibility is active, otherwise it hides after the delay
                    if (accessibilityActiveValue) {
                        false.just()
                    } else {
                        SingleTimerPublisher(hideDelay)
                    }
                }
                else -> true.just()
            }
        }.distinctUntilChanged()
    }

    /**
     * Unlike the web TV rule, rejection is checked first. A rejected break keeps the button hidden
     * even while the overlay is visible during a skip break.
     */
    val hiddenButtonWithoutOverlayAndroidTv: Publisher<Boolean> by lazy {
        isCurrentlyInSkipBreak.safeCombine(
            hasBeenRejectedOnTv,
            showButtonWithOverlayHidden,
            controlsOverlayHidden,
            isAccessibilityActive
        ).switchMap { (inSkipBreak, hasBeenRejected, showWithOverlayHidden, controlsOverlayHiddenValue, accessibilityActiveValue) ->
            when {
                hasBeenRejected ->
                    true.just()
                // With the overlay visible the button is shown during a skip break.
                !controlsOverlayHiddenValue && inSkipBreak ->
                    false.just()
                // With the overlay hidden the button stays shown while accessibility is active,
                // otherwise it is shown and then hidden after the delay.
                inSkipBreak && showWithOverlayHidden -> if (accessibilityActiveValue) {
                    false.just()
                } else {
                    SingleTimerPublisher(hideDelay)
                }
                else ->
                    true.just()
            }
        }.distinctUntilChanged()
    }

    /**
     * Used when the controls overlay is visible, so only the break state and scrubbing matter.
     * Rejection and accessibility are not considered here.
     */
    override val hiddenButtonWithOverlayAndroidTv: Publisher<Boolean> by lazy {
        isCurrentlyInSkipBreak.safeCombine(isUserScrubbing).switchMap { (inSkipBreak, isScrubbing) ->
            if (inSkipBreak && !isScrubbing) {
                false.just()
            } else {
                true.just()
            }
        }.distinctUntilChanged()
    }

    /**
     * This is initialized eagerly at construction. An open panel or active scrubbing hides the
     * button on every platform. Otherwise every platform except WEB_TV uses the Android TV stream
     * for when the overlay is hidden.
     */
    override var hidden: Publisher<Boolean> = currentlyOpenedPanel.safeCombine(isUserScrubbing).switchMap { (openedPanel, isScrubbing) ->
        if (openedPanel == JasperPanel.NONE && !isScrubbing) {
            when (platform) {
                JasperPlatform.WEB_TV -> hiddenWebTv
                else -> hiddenButtonWithoutOverlayAndroidTv
            }
        } else {
            true.just()
        }
    }

    override val skipAction: Publisher<ViewModelAction> = ViewModelAction {
        // The overlay state is read asynchronously, and `skipBreak` runs right away without
        // waiting for it. The focus change and the skip are therefore not ordered.
        Promise.from(controlsOverlayHidden).onSuccess { isHidden ->
            if (!isHidden) {
                updateFocus(JasperTvControl.PLAY_PAUSE)
            }
        }
        skipBreak()
    }.just()

    override val remoteAction: JasperViewModelTvAction<JasperTvSkipBreaksOverlayRemoteAction> = JasperViewModelTvAction { remoteAction ->
        when (remoteAction) {
            // BACK is always reported as handled. Any other key still dismisses the overlay, then
            // returns whatever the parent reports.
            JasperTvSkipBreaksOverlayRemoteAction.BACK -> {
                dismissSkipBreaksOnTv()
                true
            }
            else -> {
                dismissSkipBreaksOnTv()
                forwardSkipBreakOverlayRemoteActionToParent(remoteAction)
            }
        }
    }

    /**
     * This has to be declared after `hidden`, because the `else` branch reads it during
     * construction. On Android TV the source switches with overlay visibility, and `reverse` turns
     * "hidden" into "accessible".
     */
    private val skipButtonShouldBeAccessible: Publisher<Boolean> = when (platform) {
        JasperPlatform.ANDROID_TV -> controlsOverlayHidden.switchMap { overlayHidden ->
            if (overlayHidden) hiddenButtonWithoutOverlayAndroidTv else hiddenButtonWithOverlayAndroidTv
        }.reverse()
        else -> hidden.reverse()
    }

    /**
     * The button receives the same `skipAction` publisher, so its press runs the focus and skip
     * logic above.
     */
    override val skipButton: JasperTvSkipBreaksButtonViewModel = JasperTvSkipBreaksButtonViewModelImpl(
        i18n,
        skipAction,
        currentBreak,
        skipButtonShouldBeAccessible,
        platform
    )

    // endregion
}
