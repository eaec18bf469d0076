/*
 * Elapsed-time tooltip whose layout is inflated lazily on first access and attached to this view.
 * bind hands the view model and lifecycle owner to the data binding before calling the base bind,
 * and setTooltipSize adjusts the text size and bottom margin afterwards. unbind releases only the
 * data binding.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.utils.dpToPx
import ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarTooltipBinding
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarTooltipViewModel

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

class JasperSeekBarTooltip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : JasperBaseSeekBarTooltip<JasperSeekBarTooltipViewModel>(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ViewJasperPlayerOverlaySeekbarTooltipBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTooltipSize(textSize: Float, margin: Int) {
        binding.elapsedTime.textSize = textSize
        val layoutParams = binding.elapsedTime.layoutParams as ViewGroup.MarginLayoutParams
        // The margin is given in dp and converted to pixels here.
        layoutParams.bottomMargin = margin.dpToPx
        binding.elapsedTime.layoutParams = layoutParams
    }

    override fun bind(viewModel: JasperSeekBarTooltipViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        // The base bind runs after the binding variables are set.
        super.bind(viewModel, lifecycleOwnerWrapper)
    }

    override fun unbind() {
        binding.unbind()
    }
}
