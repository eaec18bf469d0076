/*
 * Forwards Back key presses to the bound blackout view model's remote action, and brings the
 * overlay back into focus when the view model reports it is no longer hidden. bind stores the view
 * model, attaches it and the lifecycle owner to the inflated layout, and starts observing the
 * hidden stream. Until bind runs, tryToHandleKeyEvent returns false for every key. Each time
 * hidden changes to false, a coroutine on the lifecycle scope requests focus, waits, and then
 * sends a focus accessibility event from the root.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.lifecycleScope
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.TvBaseSubview
import ca.zenvazo.jasper.databinding.ViewJasperTvBlackoutOverlayBinding
import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.player.blackout.JasperTvBlackoutOverlayViewModel
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TvBlackoutOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TvBaseSubview(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated on first access and attached to this view, which first happens inside
     * bind.
     */
    private val binding: ViewJasperTvBlackoutOverlayBinding by lazy {
        ViewJasperTvBlackoutOverlayBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private var tvBlackoutOverlayViewModel: JasperTvBlackoutOverlayViewModel? = null

    init {
        // Without this, the requestFocus call in the hidden observer could not move focus to this
        // view.
        isFocusable = true
    }

    override fun tryToHandleKeyEvent(event: KeyEvent?): Boolean {
        // Returns false if no view model is bound, it has no remote action, the event is null, or
        // the key maps to no action; otherwise it returns the result of execute.
        return tvBlackoutOverlayViewModel?.remoteAction?.let { remoteAction ->
            val action = event?.toRemoteAction()
            action?.let {
                remoteAction.execute(it)
            } ?: false
        } ?: false
    }

    fun bind(
        tvBlackoutOverlayViewModel: JasperTvBlackoutOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        this.tvBlackoutOverlayViewModel = tvBlackoutOverlayViewModel
        binding.setVariable(BR.viewModel, tvBlackoutOverlayViewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        bindViewModel(this, tvBlackoutOverlayViewModel, lifecycleOwnerWrapper)

        // Repeated false values are dropped here, so focus and the announcement run once per
        // change to visible, not once per emission.
        tvBlackoutOverlayViewModel.hidden
            .distinctUntilChanged()
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { isHidden ->
                // When visible again, request focus and then send an accessibility event
                if (!isHidden) {
                    lifecycleOwnerWrapper.lifecycleOwner.lifecycleScope.launch {
                        requestFocus()
                        // The accessibility event is sent only after this pause following the
                        // focus request.
                        delay(500 /* milliseconds */)
                        // Keeps the accessibility event on the main thread, whatever dispatcher
                        // resumes the coroutine after the delay.
                        withContext(Dispatchers.Main) {
                            binding.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                    }
                }
            }
    }

    /**
     * Only Back maps to an action. Every other key gives null, so tryToHandleKeyEvent returns
     * false and leaves that key unhandled.
     */
    private fun KeyEvent.toRemoteAction(): JasperTvGenericRemoteAction? {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> JasperTvGenericRemoteAction.BACK
            else -> null
        }
    }
}
