/*
 * Hosts the TV player seek bar, a play/pause button and a live indicator, and turns remote-control
 * keys and accessibility events into JasperTvSeekbarRemoteAction values that a
 * JasperTvSeekBarViewModel executes. bind stores that view model, installs the accessibility
 * delegate, wires the child binders and observes the focus, label, hint and announcement streams.
 * Until bind runs, key handling other than the repeat check falls through to the default view
 * behaviour. Plain key events are mapped by toSeekbarKeyDownRemoteAction. The accessibility
 * handlers also pass through toAccessibilityAction, so left and right become rewind and forward.
 * Focus changes on the container go to the view model, which sends a focus state back to both
 * children.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import ca.zenvazo.jasper.common.ui.AccessibilityCustomEventHandler
import ca.zenvazo.jasper.common.ui.AndroidTvDpadAccessibilityHelper
import ca.zenvazo.jasper.common.ui.JasperTvAccessibilityDirectionHandler
import ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder
import ca.zenvazo.jasper.common.ui.binding.JasperSeekBarBinder
import ca.zenvazo.jasper.common.ui.shouldPreventRepeatedActions
import ca.zenvazo.jasper.common.utils.JasperMutableAccessibilityDelegate
import ca.zenvazo.jasper.common.utils.isFireTv
import ca.zenvazo.jasper.common.utils.observeAndroidTvAccessibilityHint
import ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarTvBinding
import ca.zenvazo.jasper.viewmodels.base.JasperTvSeekbarRemoteAction
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarViewModel
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.HiddenVisibility
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

/**
 * The container itself is focusable and clickable, so it receives key events as one unit instead
 * of letting focus move between the seek bar and the play/pause button.
 */
class JasperTvSeekBarContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    AccessibilityCustomEventHandler,
    JasperTvAccessibilityDirectionHandler {
    /**
     * Inflation attaches the layout to this container on first access, which happens inside bind
     * when the seek bar binder and focus observer touch it.
     */
    private val binding by lazy {
        ViewJasperPlayerOverlaySeekbarTvBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Set only by bind. Every handler reaches it with a safe call, so events that arrive before
     * binding are ignored or passed to super.
     */
    private var seekBarViewModel: JasperTvSeekBarViewModel? = null

    /**
     * Read fresh from ViewCompat on each access. It is null until configureAccessibility installs
     * a JasperMutableAccessibilityDelegate, or if a delegate of another type replaces it.
     */
    private val customAccessibilityDelegate: JasperMutableAccessibilityDelegate?
        get() = ViewCompat.getAccessibilityDelegate(this) as? JasperMutableAccessibilityDelegate

    init {
        isFocusable = true
        isClickable = true

        // Gaining focus also makes the container briefly announce itself through the live region
        // on Fire TV.
        setOnFocusChangeListener { _, hasFocus ->
            seekBarViewModel?.onContainerFocusChanged(hasFocus)
            if (hasFocus) {
                setAccessibilityLiveRegionAssertiveTemporarily()
            }
        }
    }

    /**
     * On Fire TV only, the live region is set to assertive and reset to none 600 ms later on the
     * main looper, so just the focus moment is announced assertively.
     */
    private fun setAccessibilityLiveRegionAssertiveTemporarily() {
        if (!context.isFireTv()) return

        accessibilityLiveRegion = ACCESSIBILITY_LIVE_REGION_ASSERTIVE
        Handler(Looper.getMainLooper()).postDelayed({
            accessibilityLiveRegion = ACCESSIBILITY_LIVE_REGION_NONE
        }, 600)
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // When this check returns true, the key is consumed without reaching the view model or
        // super.
        if (event.shouldPreventRepeatedActions()) {
            return true
        }

        // The result is null when there is no view model or the key code has no mapping. The
        // action's execute result decides whether the key is consumed.
        val remoteAction =
            seekBarViewModel?.keyDownRemoteAction?.let { remoteAction ->
                event?.let { toSeekbarKeyDownRemoteAction(it) }
                    ?.let { remoteAction.execute(it) }
            }
        // Only an explicit true from the view model consumes the key. Any other result lets super
        // apply default key handling.
        return remoteAction == true || super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Key-up uses the same key-code mapping as key-down, but sends the action to the view
        // model's keyUpRemoteAction.
        val remoteAction =
            seekBarViewModel?.keyUpRemoteAction?.let { remoteAction ->
                event?.let { toSeekbarKeyDownRemoteAction(it) }
                    ?.let { remoteAction.execute(it) }
            }
        return remoteAction == true || super.onKeyUp(keyCode, event)
    }

    fun bind(
        seekBarViewModel: JasperTvSeekBarViewModel,
        playerOverlayViewModel: JasperControlOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // Must be stored before setInitialFocusState and before any key arrives, because both read
        // this field through a safe call.
        this.seekBarViewModel = seekBarViewModel

        bindViewModel(seekBarViewModel, lifecycleOwnerWrapper)

        // Installs the delegate before the observers below read customAccessibilityDelegate;
        // otherwise those observers would see null.
        configureAccessibility(seekBarViewModel, lifecycleOwnerWrapper)

        JasperSeekBarBinder.bind(binding, seekBarViewModel, lifecycleOwnerWrapper)

        ImageButtonBinder.bind(
            binding.playPauseButton,
            playerOverlayViewModel.playPauseButton,
            lifecycleOwnerWrapper,
            HiddenVisibility.INVISIBLE
        )
        binding.seekBar.setTooltip(binding.seekbarTooltip)

        ButtonViewModelBinder.bind(
            binding.liveIndicatorButton,
            playerOverlayViewModel.liveIndicator,
            lifecycleOwnerWrapper
        )

        // Tells the view model the container starts unfocused, so the focus state reflects that
        // before any focus event arrives.
        setInitialFocusState()

        // The view model's single focus state drives the visual focus of both the play/pause
        // button and the seek bar.
        seekBarViewModel.focusState.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            binding.playPauseButton.updateFocusState(it)
            binding.seekBar.updateFocusState(it)
        }
    }

    private fun configureAccessibility(
        seekBarViewModel: JasperTvSeekBarViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        ViewCompat.setAccessibilityDelegate(this, JasperMutableAccessibilityDelegate().setButtonClassName())

        seekBarViewModel
            .accessibilityAnnouncementPublisher
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { announcement ->
                announceForAccessibility(announcement)
            }

        seekBarViewModel
            .androidTvAccessibilityLabel
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { label ->
                contentDescription = label
            }
        // distinctUntilChanged skips repeated values, so the delegate's class name is only
        // rewritten when the flag flips.
        seekBarViewModel.androidTvShouldSetSeekbarAsButtonClass
            .distinctUntilChanged()
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { shouldBeAButton ->
                if (shouldBeAButton) {
                    customAccessibilityDelegate?.setButtonClassName()
                } else {
                    customAccessibilityDelegate?.updateClassName("")
                }
            }

        // The hint callback sends SELECT to keyDownRemoteAction, the same action that ENTER or
        // DPAD_CENTER produce on a key press.
        observeAndroidTvAccessibilityHint(
            seekBarViewModel.androidTvAccessibilityHint,
            lifecycleOwnerWrapper,
            customAccessibilityDelegate
        ) { _, _ ->
            seekBarViewModel.keyDownRemoteAction.execute(JasperTvSeekbarRemoteAction.SELECT)
        }
    }

    private fun setInitialFocusState() {
        seekBarViewModel?.onContainerFocusChanged(false)
    }

    /**
     * Several hardware keys share one action. For example, MEDIA_NEXT and BUTTON_R1 both give
     * SKIP_FORWARD. Unlisted keys return null, which makes the callers return false or defer to
     * super.
     */
    private fun toSeekbarKeyDownRemoteAction(event: KeyEvent): JasperTvSeekbarRemoteAction? {
        return when (event.keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY -> JasperTvSeekbarRemoteAction.PLAY

            KeyEvent.KEYCODE_MEDIA_PAUSE -> JasperTvSeekbarRemoteAction.PAUSE

            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> JasperTvSeekbarRemoteAction.PLAY_PAUSE

            KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD,
            KeyEvent.KEYCODE_MEDIA_NEXT,
            KeyEvent.KEYCODE_BUTTON_R1 -> JasperTvSeekbarRemoteAction.SKIP_FORWARD

            KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD,
            KeyEvent.KEYCODE_MEDIA_PREVIOUS,
            KeyEvent.KEYCODE_BUTTON_L1 -> JasperTvSeekbarRemoteAction.SKIP_BACKWARD

            KeyEvent.KEYCODE_DPAD_RIGHT -> JasperTvSeekbarRemoteAction.RIGHT

            KeyEvent.KEYCODE_DPAD_LEFT -> JasperTvSeekbarRemoteAction.LEFT

            KeyEvent.KEYCODE_DPAD_UP -> JasperTvSeekbarRemoteAction.UP

            KeyEvent.KEYCODE_DPAD_DOWN -> JasperTvSeekbarRemoteAction.DOWN

            KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_DPAD_CENTER -> JasperTvSeekbarRemoteAction.SELECT

            KeyEvent.KEYCODE_BACK -> JasperTvSeekbarRemoteAction.BACK

            else -> null
        }
    }

    /**
     * Used only on the accessibility paths. LEFT becomes REWIND and RIGHT becomes FORWARD, while
     * every other action passes through unchanged.
     */
    private fun toAccessibilityAction(action: JasperTvSeekbarRemoteAction): JasperTvSeekbarRemoteAction =
        if (action == JasperTvSeekbarRemoteAction.LEFT) {
            JasperTvSeekbarRemoteAction.REWIND
        } else if (action == JasperTvSeekbarRemoteAction.RIGHT) {
            JasperTvSeekbarRemoteAction.FORWARD
        } else {
            action
        }

    private fun setHandlerForAccessibility() {
        if (context.isFireTv()) return
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            val accessibilityHelper = AndroidTvDpadAccessibilityHelper(
                debugId = "Seek bar",
                view = this,
                accessibilityCustomEventHandler = this
            )
            accessibilityHelper.addDirection(AndroidTvDpadAccessibilityHelper.Direction.LEFT)
            accessibilityHelper.addDirection(AndroidTvDpadAccessibilityHelper.Direction.RIGHT)
            accessibilityDelegate = accessibilityHelper
        }
    }

    /**
     * DPAD_LEFT maps to LEFT and then to REWIND before executing. Unlike onKeyDown, this path
     * never calls super and just returns false when nothing handled the key.
     */
    override fun handleAccessibilityCustomKeyDownEvent(event: KeyEvent): Boolean {
        val remoteAction =
            seekBarViewModel?.keyDownRemoteAction?.let { remoteAction ->
                event?.let { toSeekbarKeyDownRemoteAction(it) }?.let {
                    toAccessibilityAction(it)
                }?.let { action ->
                    remoteAction.execute(action)
                }
            }
        return remoteAction == true
    }

    /**
     * Same translation as the key-down handler, but the result goes to keyUpRemoteAction.
     */
    override fun handleAccessibilityCustomKeyUpEvent(event: KeyEvent): Boolean {
        val remoteAction =
            seekBarViewModel?.keyUpRemoteAction?.let { remoteAction ->
                event?.let { toSeekbarKeyDownRemoteAction(it) }?.let {
                    toAccessibilityAction(it)
                }?.let { action ->
                    remoteAction.execute(action)
                }
            }
        return remoteAction == true
    }

    /**
     * Only FOCUS_LEFT and FOCUS_RIGHT are handled, as REWIND and FORWARD on keyDownRemoteAction.
     * Any other direction yields null and returns false.
     */
    override fun handleAccessibilityCustomDirection(direction: Int): Boolean {
        val remoteAction =
            seekBarViewModel?.keyDownRemoteAction?.let { remoteAction ->
                when (direction) {
                    FOCUS_LEFT -> JasperTvSeekbarRemoteAction.REWIND
                    FOCUS_RIGHT -> JasperTvSeekbarRemoteAction.FORWARD
                    else -> null
                }?.let { action ->
                    remoteAction.execute(action)
                }
            }
        return remoteAction == true
    }
}
