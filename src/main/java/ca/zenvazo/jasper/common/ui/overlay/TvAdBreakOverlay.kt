/*
 * Shows or hides the ad overlay according to the view model's state, and forwards the remote's
 * keys to that view model. bind must run first: it stores the view model that key handling needs,
 * hands it and the lifecycle owner to the data binding layout, and starts observing state. Until
 * bind runs, every key is refused with false, so the player keeps handling it.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.TvBaseSubview
import ca.zenvazo.jasper.databinding.ViewJasperTvPlayerAdOverlayBinding
import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.player.JasperTvPlayerAdOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.TvAdOverlayState
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * The ad overlay of the TV player: the ad counter and time left, and while EXPANDED the progress
 * bar with its play/pause button. The remote's keys go to the view model while an ad plays.
 */
class TvAdBreakOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TvBaseSubview(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view on first use, which is in bind, so the layout's views
     * exist only after bind.
     */
    private val binding: ViewJasperTvPlayerAdOverlayBinding by lazy {
        ViewJasperTvPlayerAdOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Null until bind; while it is null, tryToHandleKeyEvent returns false for every key.
     */
    private var viewModel: JasperTvPlayerAdOverlayViewModel? = null

    fun bind(viewModel: JasperTvPlayerAdOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        this.viewModel = viewModel
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        viewModel.state.observe(lifecycleOwnerWrapper.lifecycleOwner) { state ->
            visibility = if (state == TvAdOverlayState.HIDDEN) View.GONE else View.VISIBLE
            // Any state other than EXPANDED uses INVISIBLE rather than GONE, so the bar keeps its
            // layout space.
            binding.tvAdOverlayProgressBar.visibility =
                if (state == TvAdOverlayState.EXPANDED) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun tryToHandleKeyEvent(event: KeyEvent?): Boolean {
        // A null event gives a null key code and falls to else, the same as any unmapped key; both
        // return false and leave the key to the caller.
        val action = when (event?.keyCode) {
            KeyEvent.KEYCODE_BACK -> JasperTvGenericRemoteAction.BACK
            KeyEvent.KEYCODE_DPAD_UP -> JasperTvGenericRemoteAction.UP
            KeyEvent.KEYCODE_DPAD_DOWN -> JasperTvGenericRemoteAction.DOWN
            KeyEvent.KEYCODE_DPAD_LEFT -> JasperTvGenericRemoteAction.LEFT
            KeyEvent.KEYCODE_DPAD_RIGHT -> JasperTvGenericRemoteAction.RIGHT
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> JasperTvGenericRemoteAction.SELECT
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> JasperTvGenericRemoteAction.PLAY_PAUSE
            KeyEvent.KEYCODE_MEDIA_PLAY -> JasperTvGenericRemoteAction.PLAY
            KeyEvent.KEYCODE_MEDIA_PAUSE -> JasperTvGenericRemoteAction.PAUSE
            else -> null
        } ?: return false
        // The result is whatever execute reports; with no view model bound it is false.
        return viewModel?.remoteAction?.execute(action) ?: false
    }
}
