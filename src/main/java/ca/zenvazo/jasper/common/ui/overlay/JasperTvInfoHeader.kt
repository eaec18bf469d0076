/*
 * Renders the TV player's info header as one focusable action, with a tooltip, colours that change
 * with focus, and accessibility wiring. bind sets the data-binding variables, attaches the view
 * model's action and tooltip label, and then installs the focus listener and the accessibility
 * delegate. Both depend on the lazily inflated binding, so they are set up inside bind rather than
 * at construction. focusSearch is overridden so that, among the header's descendants, directional
 * navigation can only leave downward.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.utils.JasperMutableAccessibilityDelegate
import ca.zenvazo.jasper.common.utils.observeAndroidTvAccessibilityHint
import ca.zenvazo.jasper.databinding.ViewJasperPlayerTvInfoHeaderBinding
import ca.zenvazo.jasper.viewmodels.player.info.JasperTvHeaderViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindAction

class JasperTvInfoHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewJasperPlayerTvInfoHeaderBinding by lazy {
        ViewJasperPlayerTvInfoHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(
        headerTvViewModel: JasperTvHeaderViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        binding.setVariable(BR.viewModel, headerTvViewModel)
        binding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper)
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        // Attaches the view model's action to the header view, so activating the header triggers
        // it.
        binding.infoHeader.bindAction(headerTvViewModel, lifecycleOwnerWrapper)
        LabelViewModelBinder.bind(
            label = binding.infoHeaderTooltip,
            viewModel = headerTvViewModel.tooltip,
            lifecycleOwnerWrapper = lifecycleOwnerWrapper,
        )
        setUpInfoHeaderFocusListener(binding.infoHeader)
        setUpInfoHeaderAccessibility(
            infoHeader = binding.infoHeader,
            viewModel = headerTvViewModel,
            lifecycleOwnerWrapper = lifecycleOwnerWrapper
        )
    }

    /**
     * The two branches are exact mirrors. Focus gives black text on every title line, a dark grey
     * logo card (RGB 41, 41, 41) and a visible tooltip. Losing focus restores white text, a
     * transparent card and a tooltip that takes no layout space (GONE).
     */
    private fun setUpInfoHeaderFocusListener(infoHeader: View) {
        infoHeader.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.infoHeaderLiveChannelName.setTextColor(Color.BLACK)
                binding.infoHeaderContentMainTitle.setTextColor(Color.BLACK)
                binding.infoHeaderContentSeriesSubtitle.setTextColor(Color.BLACK)
                binding.infoHeaderContentSchedule.setTextColor(Color.BLACK)
                binding.infoHeaderLiveChannelLogoImageContainer.setCardBackgroundColor(
                    Color.argb(255, 41, 41, 41)
                )
                binding.infoHeaderTooltip.visibility = View.VISIBLE
            } else {
                binding.infoHeaderLiveChannelName.setTextColor(Color.WHITE)
                binding.infoHeaderContentMainTitle.setTextColor(Color.WHITE)
                binding.infoHeaderContentSeriesSubtitle.setTextColor(Color.WHITE)
                binding.infoHeaderContentSchedule.setTextColor(Color.WHITE)
                binding.infoHeaderLiveChannelLogoImageContainer.setCardBackgroundColor(Color.TRANSPARENT)
                binding.infoHeaderTooltip.visibility = View.GONE
            }
        }
    }

    private fun setUpInfoHeaderAccessibility(
        infoHeader: View,
        viewModel: JasperTvHeaderViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // A single mutable delegate carries the "Button" role and receives hint updates from the
        // observer below, so the later updates reach the same instance installed on the header.
        val accessibilityDelegate = JasperMutableAccessibilityDelegate()
            .updateRole("Button")

        // The content description is replaced each time the label stream emits, so screen readers
        // read the current label.
        viewModel.accessibilityLabel.observe(lifecycleOwnerWrapper.lifecycleOwner) { accessibilityLabel ->
            infoHeader.contentDescription = accessibilityLabel
        }
        infoHeader.observeAndroidTvAccessibilityHint(
            androidTvAccessibilityHint = viewModel.androidTvAccessibilityHint,
            lifecycleOwnerWrapper = lifecycleOwnerWrapper,
            accessibilityDelegate = accessibilityDelegate,
        )

        // The delegate is installed after the hint observer is registered with it. Both refer to
        // the same object, so later updates still apply.
        ViewCompat.setAccessibilityDelegate(infoHeader, accessibilityDelegate)
    }

    // Focus stays on the current view unless moving down
    override fun focusSearch(focused: View, direction: Int): View {
        // Any direction other than FOCUS_DOWN, including left, right, up, forward and backward,
        // returns the view that already has focus. Only downward moves use ConstraintLayout's
        // normal search.
        return when (direction) {
            View.FOCUS_DOWN -> {
                super.focusSearch(focused, direction)
            }
            else -> {
                focused
            }
        }
    }
}
