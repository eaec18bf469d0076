/*
 * Shows a preview with a thumbnail, a play button and a content title, all taken from a preview
 * view model. On each bind, the root receives the whole model. Each child then receives its own
 * part through the matching binder, and every binding is tied to the same lifecycle.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder
import ca.zenvazo.jasper.databinding.ViewJasperPreviewPlayerBinding
import ca.zenvazo.jasper.viewmodels.player.preview.JasperPreviewOverlayViewModel
import com.dralanor.trikot.viewmodels.ImageViewModelBinder
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

class JasperPreviewOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout the first time it is used, which happens in bind.
     */
    private val binding: ViewJasperPreviewPlayerBinding by lazy {
        ViewJasperPreviewPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(previewViewModel: JasperPreviewOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.root.bindViewModel(previewViewModel, lifecycleOwnerWrapper)
        ImageViewModelBinder.bind(binding.thumbnail, previewViewModel.backgroundImage, lifecycleOwnerWrapper)
        ImageButtonBinder.bind(binding.playButton, previewViewModel.playButton, lifecycleOwnerWrapper)
        LabelViewModelBinder.bind(binding.contentTitle, previewViewModel.contentTitle, lifecycleOwnerWrapper)
    }
}
