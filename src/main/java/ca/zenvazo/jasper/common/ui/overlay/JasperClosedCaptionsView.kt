/*
 * Hosts the closed captions layout, binds it to its view model and shows or hides it as the
 * model's hidden stream changes. The view model is kept so that a listener can be forwarded to it
 * later. The player is handed this view to configure.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.JasperMobilePlayerView
import ca.zenvazo.jasper.databinding.ViewJasperClosedCaptionBinding
import ca.zenvazo.jasper.viewmodels.closedcaptions.JasperClosedCaptionsViewListener
import ca.zenvazo.jasper.viewmodels.closedcaptions.JasperClosedCaptionsViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

class JasperClosedCaptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var viewModel: JasperClosedCaptionsViewModel? = null

    /**
     * Inflated and attached to this view the first time it is accessed.
     */
    val binding: ViewJasperClosedCaptionBinding by lazy {
        ViewJasperClosedCaptionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(viewModel: JasperClosedCaptionsViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        this.viewModel = viewModel
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        // Uses GONE rather than INVISIBLE, so hidden captions take no layout space.
        viewModel.hidden.observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
            binding.root.visibility = if (hidden) View.GONE else View.VISIBLE
        }
    }

    fun unbind() {
        binding.unbind()
    }

    fun setupPlayer(player: JasperMobilePlayerView) {
        player.configureClosedCaptionsView(this)
    }

    /**
     * Does nothing until bind has stored a view model.
     */
    fun setUpClosedCaptionsViewListener(listener: JasperClosedCaptionsViewListener?) {
        viewModel?.setUpClosedCaptionsViewListener(listener)
    }

    /**
     * Never intercepts, so touches always pass on to the child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = false
}
