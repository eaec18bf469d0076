/*
 * Shows a toast inside this ConstraintLayout by inflating the toast layout into itself and wiring
 * it to a toast overlay view model. The label and close button are handed to the library binders.
 * Observers then turn the view model's streams into view changes: the text gravity, the background
 * alpha, a fade-out animation for auto-hide, and top or bottom placement through a ConstraintSet.
 * The observers live as long as the wrapped lifecycle owner, and unbind only releases the binding
 * once bind has run.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.databinding.ViewJasperToastBinding
import ca.zenvazo.jasper.viewmodels.player.toast.JasperToastOverlayViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import unnamed.JasperToastAutoHide
import unnamed.JasperToastBackground
import unnamed.JasperToastPosition
import unnamed.JasperToastTextAlignment

class JasperToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var viewModel: JasperToastOverlayViewModel? = null
    /**
     * The layout is inflated lazily and attached to this view (attachToParent is true) the first
     * time the binding is read, which normally happens inside bind.
     */
    private val binding: ViewJasperToastBinding by lazy {
        ViewJasperToastBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun bind(
        viewModel: JasperToastOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        this.viewModel = viewModel
        binding.setVariable(BR.viewModel, viewModel)
        binding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper)
        // Giving the binding a lifecycle owner lets the layout's own binding expressions follow
        // that owner's lifecycle.
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        LabelViewModelBinder.bind(
            label = binding.message,
            viewModel = viewModel.message,
            lifecycleOwnerWrapper = lifecycleOwnerWrapper
        )

        ButtonViewModelBinder.bind(
            button = binding.closeButton,
            viewModel = viewModel.closeButton,
            lifecycleOwnerWrapper = lifecycleOwnerWrapper
        )

        viewModel.textAlignment.observe(lifecycleOwnerWrapper.lifecycleOwner) { textAlignment ->
            binding.message.gravity = when (textAlignment) {
                JasperToastTextAlignment.LEFT -> Gravity.LEFT
                JasperToastTextAlignment.RIGHT -> Gravity.RIGHT
                JasperToastTextAlignment.CENTERED -> Gravity.CENTER
            }
        }

        // Drawable alpha runs from 0 to 255, so 153 is 60 percent of 255 (0.6 × 255 = 153) and 255
        // is fully opaque.
        viewModel.backgroundOpacity.observe(lifecycleOwnerWrapper.lifecycleOwner) { backgroundOpacity ->
            val background = binding.container.background
            val backgroundProgressOpacity = when (backgroundOpacity) {
                JasperToastBackground.SEMI_TRANSPARENT -> {
                    BACKGROUND_60_PERCENT
                }
                JasperToastBackground.OPAQUE -> {
                    BACKGROUND_OPAQUE
                }
            }
            background.alpha = backgroundProgressOpacity
        }

        viewModel.autoHide.observe(lifecycleOwnerWrapper.lifecycleOwner) { autoHide ->
            if (autoHide is JasperToastAutoHide.Enabled) {
                // Fade out during the last second of the auto-hide delay
                val anim = AlphaAnimation(1f, 0f).apply {
                    duration = ONE_SECOND
                    // The fade ends exactly when the delay ends. For example, a 5 second delay
                    // gives 5000 − 1000 = 4000 ms of full opacity, then a fade from 4000 to 5000
                    // ms.
                    startOffset = autoHide.autoHideDelay.inWholeMilliseconds - ONE_SECOND
                    // Without fillAfter the container would jump back to full opacity once the
                    // animation finished.
                    fillAfter = true
                }
                binding.container.startAnimation(anim)
            }
        }

        // Both vertical constraints of the toast are cleared before the new one is connected. A
        // leftover opposite constraint would pin the toast at both ends and centre it. For TOP,
        // the toast's top is tied to the parent's top. For BOTTOM, bottom is tied to bottom.
        viewModel.position.observe(lifecycleOwnerWrapper.lifecycleOwner) { position ->
            val constraintSet = ConstraintSet().apply {
                clone(binding.toastLayout)
                clear(binding.toast.id, ConstraintSet.TOP)
                clear(binding.toast.id, ConstraintSet.BOTTOM)
                connect(
                    binding.toast.id,
                    when (position) {
                        JasperToastPosition.TOP -> ConstraintSet.TOP
                        JasperToastPosition.BOTTOM -> ConstraintSet.BOTTOM
                    },
                    binding.toastLayout.id,
                    when (position) {
                        JasperToastPosition.TOP -> ConstraintSet.TOP
                        JasperToastPosition.BOTTOM -> ConstraintSet.BOTTOM
                    }
                )
            }
            constraintSet.applyTo(binding.toastLayout)
        }
    }

    /**
     * The null check means unbind does nothing until bind has stored a view model. It also avoids
     * inflating the layout only to unbind it.
     */
    fun unbind() {
        if (viewModel != null) {
            binding.unbind()
        }
    }

    companion object {
        const val ONE_SECOND = 1000L
        const val BACKGROUND_60_PERCENT = 153
        const val BACKGROUND_OPAQUE = 255
    }
}
