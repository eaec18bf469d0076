/*
 * Shows the information overlay. bind hands a view model and lifecycle owner to the data binding
 * and sizes the panel for the chosen style, and unbind releases the binding. It places the close
 * button ahead of the title in screen reader traversal and gives the close button accessibility
 * focus once bind has returned. There is no list or navigation delegate here, so unbind only calls
 * binding.unbind.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.utils.dpToPx
import ca.zenvazo.jasper.databinding.ViewJasperInfoOverlayBinding
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

import android.view.LayoutInflater

class InfoOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val PANEL_WIDTH_IN_DP = 340
    }

    /**
     * Inflated and attached to this view on first access, which is normally in bind.
     */
    private val binding: ViewJasperInfoOverlayBinding by lazy {
        ViewJasperInfoOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var viewModel: JasperInfoOverlayViewModel? = null

    fun bind(
        viewModel: JasperInfoOverlayViewModel,
        overlayStyle: InfoOverlayStyle,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        this.viewModel = viewModel
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        // PANEL gives 340 dp converted to pixels; FULLSCREEN matches the parent width.
        binding.infoOverlayPanelView.layoutParams.width = when (overlayStyle) {
            InfoOverlayStyle.PANEL -> PANEL_WIDTH_IN_DP.dpToPx
            InfoOverlayStyle.FULLSCREEN -> ViewGroup.LayoutParams.MATCH_PARENT
        }

        configureAccessibilityOrdering()
        configureInitialFocus()
    }

    fun unbind() {
        binding.unbind()
    }

    private fun configureAccessibilityOrdering() {
        ViewCompat.setAccessibilityDelegate(binding.closeButton,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    // Makes screen readers visit the close button before the overlay title.
                    info.setTraversalBefore(binding.infoOverlayTitle)
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })
    }

    private fun configureInitialFocus() {
        // Posted so the focus request runs after bind returns instead of during it.
        binding.closeButton.post {
            binding.closeButton.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }
}
