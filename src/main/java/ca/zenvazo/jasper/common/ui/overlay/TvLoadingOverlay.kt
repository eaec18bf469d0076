/*
 * A TV overlay view that shows a loading spinner and, when the view model reports a loading
 * timeout, a warning title and a retry button. bind() turns the view model's hidden streams into
 * LiveData observed on the supplied lifecycle owner. Those observers fade the whole overlay in or
 * out and move focus and accessibility focus between the spinner and the retry button.
 * tryToHandleKeyEvent forwards Back presses to the bound view model's remote action, so key
 * handling does nothing until bind has run. Calling bind again first drops the observers
 * registered by the previous call.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import ca.zenvazo.jasper.common.ui.TvBaseSubview
import ca.zenvazo.jasper.common.utils.fade
import ca.zenvazo.jasper.databinding.ViewJasperTvLoadingOverlayBinding
import ca.zenvazo.jasper.viewmodels.base.JasperTvLoadingOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.player.JasperLoadingOverlayViewModel
import com.dralanor.trikot.streams.reactive.asLiveData
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TvLoadingOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    TvBaseSubview(context, attrs, defStyle) {
    private val binding: ViewJasperTvLoadingOverlayBinding =
        ViewJasperTvLoadingOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    private var loadingOverlayViewModel: JasperLoadingOverlayViewModel? = null
    private var hiddenLoadingOverlayLiveData: LiveData<Boolean>? = null
    private var hiddenRetryButtonLiveData: LiveData<Boolean>? = null
    private var lifecycleOwnerWrapper: LifecycleOwnerWrapper? = null
    /**
     * Read from the warning's included layout binding each time it is accessed.
     */
    private val retryButton
        get() =
            binding.loadingTimeoutWarning!!.loadingTimeoutWarningRetryButton

    init {
        // The overlay must be focusable for requestFocus to succeed and for it to receive key
        // events.
        isFocusable = true
        // Takes focus once, after the first layout pass.
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Global layout fires on every layout pass, so the listener removes itself
                    // before acting.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    requestFocus()
                }
            },
        )
    }

    /**
     * Returns false when no view model is bound, the event is null, or the key is not Back.
     * Otherwise it returns the result of executing the mapped action.
     */
    override fun tryToHandleKeyEvent(event: KeyEvent?): Boolean {
        return loadingOverlayViewModel?.remoteAction?.let { remoteAction ->
            event?.toLoadingOverlayRemoteAction()?.let { action -> remoteAction.execute(action) }
        } ?: false
    }

    fun bind(
        loadingOverlayViewModel: JasperLoadingOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        fadeDurationInMs: Long,
    ) {
        this.loadingOverlayViewModel = loadingOverlayViewModel

        // unbind reads the stored lifecycleOwnerWrapper, so it must run before the new wrapper is
        // assigned. That way, observers are removed from the previous owner rather than the new
        // one.
        unbind()

        this.lifecycleOwnerWrapper = lifecycleOwnerWrapper

        // distinctUntilChanged keeps repeated identical values from restarting the fade.
        // hidden=true fades to alpha 0 and false fades to alpha 1, with requestFocus called once
        // the fade completes.
        hiddenLoadingOverlayLiveData = loadingOverlayViewModel.hidden
            .distinctUntilChanged()
            .asLiveData().apply {
                observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
                    this@TvLoadingOverlay.fade(fadeDurationInMs, if (hidden) 0f else 1f) { requestFocus() }
                }
            }

        hiddenRetryButtonLiveData = loadingOverlayViewModel.loadingTimeoutWarning
            .hidden
            .distinctUntilChanged()
            .asLiveData()

        binding.loadingTimeoutWarning!!.root.bindViewModel(
            loadingOverlayViewModel.loadingTimeoutWarning,
            lifecycleOwnerWrapper,
        )
        binding.loadingSpinner.bindViewModel(loadingOverlayViewModel.loadingIndicator, lifecycleOwnerWrapper)

        // When the warning appears, the retry button takes focus and, 500 ms later, announces
        // itself as focused. When the warning hides, the spinner is announced instead.
        hiddenRetryButtonLiveData?.observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
            if (!hidden) {
                retryButton.requestFocus()
                // Launched in the owner's lifecycleScope, so a pending announcement is cancelled
                // if that lifecycle is destroyed.
                lifecycleOwnerWrapper.lifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    withContext(Dispatchers.Main) {
                        retryButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            } else {
                binding.loadingSpinner.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }

        LabelViewModelBinder.bind(
            binding.loadingTimeoutWarning!!.loadingTimeoutWarningTitle,
            loadingOverlayViewModel.loadingTimeoutWarning.title,
            lifecycleOwnerWrapper,
        )
        ButtonViewModelBinder.bind(
            retryButton,
            loadingOverlayViewModel.loadingTimeoutWarning.retryButton,
            lifecycleOwnerWrapper,
        )
    }

    /**
     * Removes only the two observers added directly in bind, then unbinds the generated layout
     * binding.
     */
    private fun unbind() {
        lifecycleOwnerWrapper?.let {
            hiddenLoadingOverlayLiveData?.removeObservers(it.lifecycleOwner)
        }
        lifecycleOwnerWrapper?.let {
            hiddenRetryButtonLiveData?.removeObservers(it.lifecycleOwner)
        }
        binding.unbind()
    }

    /**
     * Only Back maps to an action. Any other key yields null, which makes tryToHandleKeyEvent
     * report the event as unhandled.
     */
    private fun KeyEvent.toLoadingOverlayRemoteAction() = when (this.keyCode) {
        KeyEvent.KEYCODE_BACK -> JasperTvLoadingOverlayRemoteAction.BACK
        else -> null
    }
}
