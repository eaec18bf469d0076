/*
 * Builds the error screen once at construction and fills it from a view model in bind. init
 * inflates the layout and looks up the icon, title, message and button container. bind then binds
 * each of them to its part of the view model and rebuilds the buttons whenever the list changes.
 * Key handling maps D-pad, select and back to the error overlay's remote actions, and it needs
 * bind to have stored the view model first.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.ui.TvBaseSubview
import ca.zenvazo.jasper.viewmodels.base.JasperTvErrorOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.player.error.JasperErrorOverlayViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.ImageViewModelBinder
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

/**
 * The error screen of the TV player (R.layout.view_jasper_tv_error_overlay): icon, title, message
 * and a row of buttons (retry, sign in, close...). The first button takes focus when the error
 * shows; the remote's keys go to the view model.
 */
class TvErrorOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TvBaseSubview(context, attrs, defStyleAttr) {

    private val icon: ImageView
    private val title: TextView
    private val message: TextView
    private val buttonsContainer: LinearLayout

    /**
     * Null until bind; while it is null, tryToHandleKeyEvent returns false.
     */
    private var viewModel: JasperErrorOverlayViewModel? = null

    init {
        // Must come before the findViewById calls, which look up views in the layout just attached
        // to this view.
        inflate(context, R.layout.view_jasper_tv_error_overlay, this)
        icon = findViewById(R.id.errorImage)
        title = findViewById(R.id.title)
        message = findViewById(R.id.errorMessage)
        buttonsContainer = findViewById(R.id.bottom_buttons_container)
    }

    fun bind(viewModel: JasperErrorOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        this.viewModel = viewModel
        bindViewModel(viewModel, lifecycleOwnerWrapper)
        ImageViewModelBinder.bind(icon, viewModel.icon, lifecycleOwnerWrapper)
        LabelViewModelBinder.bind(title, viewModel.title, lifecycleOwnerWrapper)
        LabelViewModelBinder.bind(message, viewModel.message, lifecycleOwnerWrapper)
        buttonsContainer.bindViewModel(viewModel.buttonsContainer, lifecycleOwnerWrapper)
        // Sets the overlay's own content description, so a screen reader can announce the error as
        // a whole.
        viewModel.androidTvAccessibilityLabel.observe(lifecycleOwnerWrapper.lifecycleOwner) { contentDescription = it }
        // Each emission discards the old buttons and builds one per view model, so buttons never
        // pile up across updates. With two view models, two buttons are added in list order and
        // the first takes focus.
        viewModel.buttonsList.observe(lifecycleOwnerWrapper.lifecycleOwner) { buttons ->
            buttonsContainer.removeAllViews()
            buttons.forEach { buttonViewModel ->
                val button = AppCompatButton(context).apply { isFocusable = true }
                buttonsContainer.addView(
                    button,
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
                ButtonViewModelBinder.bind(button, buttonViewModel, lifecycleOwnerWrapper)
            }
            // An empty list leaves no child at index 0, so nothing requests focus.
            buttonsContainer.getChildAt(0)?.requestFocus()
        }
    }

    override fun tryToHandleKeyEvent(event: KeyEvent?): Boolean {
        // Media keys are not mapped here, so play, pause and play/pause return false and stay with
        // the caller, unlike on the ad overlay.
        val action = when (event?.keyCode) {
            KeyEvent.KEYCODE_BACK -> JasperTvErrorOverlayRemoteAction.BACK
            KeyEvent.KEYCODE_DPAD_UP -> JasperTvErrorOverlayRemoteAction.UP
            KeyEvent.KEYCODE_DPAD_DOWN -> JasperTvErrorOverlayRemoteAction.DOWN
            KeyEvent.KEYCODE_DPAD_LEFT -> JasperTvErrorOverlayRemoteAction.LEFT
            KeyEvent.KEYCODE_DPAD_RIGHT -> JasperTvErrorOverlayRemoteAction.RIGHT
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> JasperTvErrorOverlayRemoteAction.SELECT
            else -> null
        } ?: return false
        // False when no view model is bound; otherwise whatever execute reports.
        return viewModel?.remoteAction?.execute(action) ?: false
    }
}
