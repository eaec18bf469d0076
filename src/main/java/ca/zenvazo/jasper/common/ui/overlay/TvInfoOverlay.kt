/*
 * Displays the TV player's info overlay by data-binding a JasperInfoOverlayViewModel into its
 * inflated layout. It also keeps the content characteristics view's accessibility description in
 * step with the view model's label stream. Call bind before use and unbind to release the data
 * binding; the label observer is tied to the lifecycle owner passed to bind.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.databinding.ViewJasperPlayerTvInfoOverlayBinding
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import org.reactivestreams.Publisher

class TvInfoOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ViewJasperPlayerTvInfoOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private var viewModel: JasperInfoOverlayViewModel? = null

    /**
     * Reading binding here inflates the layout if bind has not run yet.
     */
    fun requestFocusOnContentCharacteristicsView() {
        binding.infoOverlayPanelView.requestFocus()
    }

    fun bind(viewModel: JasperInfoOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        this.viewModel = viewModel
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        binding.contentCharacteristicsView.setUpAccessibility(
            viewModel.accessibilityLabel,
            lifecycleOwnerWrapper
        )
    }

    private fun View.setUpAccessibility(
        accessibilityLabel: Publisher<String>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // Each emitted label replaces the view's content description, so accessibility services
        // read the latest value.
        accessibilityLabel
            .observe(lifecycleOwnerWrapper.lifecycleOwner) {
                contentDescription = it
            }
    }

    /**
     * Only the data binding is released; the stored view model and the label observer are kept.
     */
    fun unbind() {
        binding.unbind()
    }
}
