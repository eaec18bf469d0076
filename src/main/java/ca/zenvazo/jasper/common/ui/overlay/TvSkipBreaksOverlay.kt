/*
 * Binds a single skip button to a JasperTvSkipBreakViewModel, shows or hides the overlay from the
 * view model's hidden stream, and turns D-pad and back key events into remote actions for that
 * view model. bind must run before key handling does anything. It stores the view model that
 * tryToHandleKeyEvent reads, and its first access to skipButton inflates the layout.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.ui.TvBaseSubview
import ca.zenvazo.jasper.viewmodels.base.JasperTvSkipBreaksOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.player.breaks.JasperTvSkipBreakViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

/**
 * The skip intro / skip recap button shown over the TV player while the controls are hidden
 * (R.layout.view_jasper_tv_skip_breaks_overlay). It takes focus when it appears.
 */
class TvSkipBreaksOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TvBaseSubview(context, attrs, defStyleAttr) {

    /**
     * Inflation happens inside lazy, so the layout is added to this view once, on first access,
     * and the button is then looked up in it.
     */
    private val skipButton: TextView by lazy {
        inflate(context, R.layout.view_jasper_tv_skip_breaks_overlay, this)
        findViewById(R.id.skip_breaks_button)
    }

    /**
     * Null until bind; while null, tryToHandleKeyEvent returns false for every key.
     */
    private var viewModel: JasperTvSkipBreakViewModel? = null

    fun bind(viewModel: JasperTvSkipBreakViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        this.viewModel = viewModel
        // the label first: binding it binds its view model's action (none) too, which the button's then replaces
        LabelViewModelBinder.bind(skipButton, viewModel.skipButton.label, lifecycleOwnerWrapper)
        skipButton.bindViewModel(viewModel.skipButton, lifecycleOwnerWrapper)
        // Each time the overlay turns visible the button requests focus, so D-pad keys land on it.
        viewModel.hiddenButtonWithOverlayAndroidTv.observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
            visibility = if (hidden) View.GONE else View.VISIBLE
            if (!hidden) skipButton.requestFocus()
        }
    }

    override fun tryToHandleKeyEvent(event: KeyEvent?): Boolean {
        // Five keys map to actions, e.g. KEYCODE_DPAD_LEFT gives LEFT; a null event or any other
        // key ends here with false. The event's action, down or up, is not checked.
        val action = when (event?.keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> JasperTvSkipBreaksOverlayRemoteAction.UP
            KeyEvent.KEYCODE_DPAD_DOWN -> JasperTvSkipBreaksOverlayRemoteAction.DOWN
            KeyEvent.KEYCODE_DPAD_LEFT -> JasperTvSkipBreaksOverlayRemoteAction.LEFT
            KeyEvent.KEYCODE_DPAD_RIGHT -> JasperTvSkipBreaksOverlayRemoteAction.RIGHT
            KeyEvent.KEYCODE_BACK -> JasperTvSkipBreaksOverlayRemoteAction.BACK
            else -> null
        } ?: return false
        // False when bind hasn't run or the view model has no remoteAction; otherwise the result
        // of execute is returned as is.
        return viewModel?.remoteAction?.execute(action) ?: false
    }
}
