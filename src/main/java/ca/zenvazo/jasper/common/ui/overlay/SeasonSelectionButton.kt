/*
 * Wraps the season selection button layout in a FrameLayout and binds a LabelViewModel to it. bind
 * sets the layout's variables and also binds the view model to this root view through
 * bindViewModel. The top-level binding adapter lets a layout file call bind by setting both
 * attributes together.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.databinding.ViewJasperSeasonSelectionButtonBinding
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

class SeasonSelectionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewJasperSeasonSelectionButtonBinding by lazy {
        ViewJasperSeasonSelectionButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(viewModel: LabelViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        // Applies the view model to this wrapper view itself, not only to the inflated children
        // that get it through the layout variables.
        bindViewModel(this, viewModel, lifecycleOwnerWrapper)
    }
}

/**
 * Data binding calls this only when a layout sets both viewModel and lifecycleOwnerWrapper on the
 * same SeasonSelectionButton.
 */
@BindingAdapter("viewModel", "lifecycleOwnerWrapper")
fun SeasonSelectionButton.bindSeasonSelectionButton(viewModel: LabelViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
    bind(viewModel, lifecycleOwnerWrapper)
}
