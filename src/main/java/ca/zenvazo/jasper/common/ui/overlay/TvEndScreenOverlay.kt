/*
 * Shows an end-of-playback overlay on TV that fades in or out as its view model's hidden stream
 * changes, and passes the Back key to the view model's remote action. Until bind runs, key events
 * are not handled and return false. When the overlay is shown, focus moves to the replay button
 * after the fade. The back and replay buttons each show their tooltip only while they have focus.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.TvBaseSubview
import ca.zenvazo.jasper.common.utils.fade
import ca.zenvazo.jasper.databinding.ViewJasperTvEndScreenOverlayBinding
import ca.zenvazo.jasper.viewmodels.base.JasperTvEndScreenOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.player.JasperTvEndScreenViewModel
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

class TvEndScreenOverlay @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TvBaseSubview(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout into this view on first access, normally the first bind call.
     */
    private val binding by lazy {
        ViewJasperTvEndScreenOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var endScreenViewModel: JasperTvEndScreenViewModel? = null
    /**
     * Cleared on hide so that a fade-in finishing after a hide does not move focus to the replay
     * button.
     */
    internal var shouldRequestFocus = false

    /**
     * Returns false when unbound, when the event is null, or when the key is not Back; otherwise
     * it returns what the remote action's execute gives back.
     */
    override fun tryToHandleKeyEvent(event: KeyEvent?): Boolean {
        return endScreenViewModel?.remoteAction?.let { remoteAction ->
            event?.toEndScreenOverlayRemoteAction()?.let {
                remoteAction.execute(it)
            }
        } ?: false
    }

    fun bind(
            endScreenViewModel: JasperTvEndScreenViewModel,
            lifecycleOwnerWrapper: LifecycleOwnerWrapper,
            fadeDurationInMs: Long
    ) {
        this.endScreenViewModel = endScreenViewModel
        binding.setVariable(BR.viewModel, endScreenViewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        // distinctUntilChanged keeps repeated equal values from restarting the fade.
        endScreenViewModel.hidden
                .distinctUntilChanged()
                .observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
                    if (!hidden) {
                        shouldRequestFocus = true

                        fade(fadeDurationInMs, 1F) {
                            // Checked again once the fade ends, because a hide may have arrived
                            // while it ran.
                            if (visibility == View.VISIBLE && shouldRequestFocus) {
                                binding.replayButton.requestFocus()
                            }
                        }
                    } else {
                        shouldRequestFocus = false
                        fade(fadeDurationInMs, 0F)
                    }
                }

        // Focus listeners are set on every bind call, and each call replaces the previous
        // listener.
        binding.backButton.setupButtonTooltipVisibility(binding.tooltipBack)
        binding.replayButton.setupButtonTooltipVisibility(binding.tooltipReplay)
    }

    private fun View.setupButtonTooltipVisibility(tooltip: View) {
        setOnFocusChangeListener { _, hasFocus ->
            tooltip.visibility = when (hasFocus) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * Only Back maps to an action; every other key yields null and stays unhandled.
     */
    private fun KeyEvent.toEndScreenOverlayRemoteAction(): JasperTvEndScreenOverlayRemoteAction? =
        when (this.keyCode) {
            KeyEvent.KEYCODE_BACK -> JasperTvEndScreenOverlayRemoteAction.BACK
            else -> null
        }
}
