/*
 * A ConstraintLayout that inflates its loading-overlay layout into itself and drives it from a
 * view model. The hidden stream fades the whole view between transparent and opaque. The back
 * button and the timeout warning's title and retry button are bound through the library binders.
 * Calling bind starts with unbind, which drops the hidden observer from the previous lifecycle
 * owner and unbinds the generated binding. updateSizes rewrites child margins, heights and text
 * sizes at runtime, independently of binding.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder
import ca.zenvazo.jasper.common.utils.dpToPx
import ca.zenvazo.jasper.common.utils.fade
import ca.zenvazo.jasper.databinding.ViewJasperLoadingOverlayBinding
import ca.zenvazo.jasper.viewmodels.player.JasperLoadingOverlayViewModel
import com.dralanor.trikot.streams.reactive.asLiveData
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

class LoadingOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var hiddenLiveData: LiveData<Boolean>? = null
    private var lifecycleOwnerWrapper: LifecycleOwnerWrapper? = null
    /**
     * Lazy, so the layout is inflated and attached to this view (attachToParent true) the first
     * time any method touches the binding, not at construction.
     */
    private val binding by lazy {
        ViewJasperLoadingOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Sets the back button's visibility and click listener directly, without going through a view
     * model.
     */
    fun setInitialTemporaryValues(isBackButtonVisible: Boolean, onClickListener: View.OnClickListener) {
        binding.backButton.isVisible = isBackButtonVisible
        binding.backButton.setOnClickListener(onClickListener)
    }

    fun bind(viewModel: JasperLoadingOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper, fadeDurationInMs: Long) {
        // Runs first so a repeated bind does not leave the earlier hidden observer attached to the
        // old lifecycle owner.
        unbind()
        this.lifecycleOwnerWrapper = lifecycleOwnerWrapper

        // distinctUntilChanged keeps repeated equal values from restarting the fade; true fades to
        // alpha 0, false to alpha 1, over fadeDurationInMs. The LiveData is kept so unbind can
        // remove its observers.
        hiddenLiveData = viewModel.hidden.distinctUntilChanged().asLiveData().also { liveData ->
            liveData.observe(lifecycleOwnerWrapper.lifecycleOwner) { value ->
                fade(fadeDurationInMs, alpha = if (value) 0f else 1f)
            }
        }

        ImageButtonBinder.bind(binding.backButton, viewModel.backButton, lifecycleOwnerWrapper)
        binding.loadingTimeoutWarning.root.bindViewModel(viewModel.loadingTimeoutWarning, lifecycleOwnerWrapper)
        LabelViewModelBinder.bind(binding.loadingTimeoutWarning.loadingTimeoutWarningTitle, viewModel.loadingTimeoutWarning.title, lifecycleOwnerWrapper)
        ButtonViewModelBinder.bind(binding.loadingTimeoutWarning.loadingTimeoutWarningRetryButton, viewModel.loadingTimeoutWarning.retryButton, lifecycleOwnerWrapper)
    }

    fun unbind() {
        // If bind was never called, both fields are null and only the binding is unbound; touching
        // the binding here inflates the layout if that has not happened yet.
        lifecycleOwnerWrapper?.let { wrapper ->
            hiddenLiveData?.removeObservers(wrapper.lifecycleOwner)
        }
        binding.unbind()
    }

    fun updateSizes(
        indicatorBottomMarginInPixel: Int,
        warningButtonTopMarginInPixel: Int,
        warningButtonHeightInPixel: Int,
        warningTextSize: Float,
        backButtonSize: Int,
        buttonMarginInPixel: Int
    ) {
        // Parameters named InPixel and warningTextSize are applied as given, while backButtonSize
        // goes through setLayoutSize, where a positive value is treated as dp.
        binding.loadingSpinner.overrideViewGroupLayoutParams {
            bottomMargin = indicatorBottomMarginInPixel
        }
        binding.loadingTimeoutWarning.loadingTimeoutWarningRetryButton.overrideViewGroupLayoutParams {
            topMargin = warningButtonTopMarginInPixel
            height = warningButtonHeightInPixel
        }
        binding.loadingTimeoutWarning.loadingTimeoutWarningRetryButton.textSize = warningTextSize
        binding.loadingTimeoutWarning.loadingTimeoutWarningTitle.textSize = warningTextSize

        binding.backButton.setLayoutSize(backButtonSize)
        binding.backButton.overrideViewGroupLayoutParams {
            topMargin = buttonMarginInPixel
            marginStart = buttonMarginInPixel
        }
    }

    /**
     * Edits the view's existing params only when they are MarginLayoutParams; otherwise the block
     * is skipped. Reassigning layoutParams requests a new layout so the changes take effect.
     */
    private fun View.overrideViewGroupLayoutParams(block: ViewGroup.MarginLayoutParams.() -> Unit) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.block()
            this.layoutParams = it
        }
    }

    // Positive sizes are given in dp; other values (e.g. MATCH_PARENT / WRAP_CONTENT) are used as is
    private fun View.setLayoutSize(size: Int) {
        // For example, 48 becomes 48.dpToPx, while -1 (MATCH_PARENT) and 0 stay unchanged.
        val finalSize = if (size > 0) size.dpToPx else size
        layoutParams = layoutParams.apply {
            height = finalSize
            width = finalSize
        }
    }
}
