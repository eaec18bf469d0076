package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.JasperPlayerDisplayModeHandler
import ca.zenvazo.jasper.databinding.ViewJasperConfirmationPopupBinding
import ca.zenvazo.jasper.viewmodels.player.popup.JasperConfirmationPopupViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * The binding is created lazily, so the layout is inflated on first access, usually the first bind
 * call.
 */
class ConfirmationPopupOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding by lazy {
        // Passing this with attachToParent true adds the inflated popup directly as a child of
        // this layout.
        ViewJasperConfirmationPopupBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Kept so the overlay holds the view model it was last bound to.
     */
    private var viewModel: JasperConfirmationPopupViewModel? = null

    /**
     * Sets the view model and lifecycle on the binding, underlines the decline text, then adjusts
     * size; call before the popup is shown.
     */
    fun bind(viewModel: JasperConfirmationPopupViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        this.viewModel = viewModel
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        // The lifecycle owner is needed for the layout's observable expressions to update.
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        // Underline the decline button text
        binding.declineButton.paintFlags = binding.declineButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Runs after the binding is set up, inside JasperPlayerDisplayModeHandler's scope.
        with(JasperPlayerDisplayModeHandler) { adjustSize() }
    }

    fun unbind() {
        binding.unbind()
    }
}
