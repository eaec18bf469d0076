/*
 * Wraps one panel button view model in a focusable frame that shows it either as a small image
 * button or as an expanded button, depending on the view model's type. The frame itself takes
 * focus and accessibility, while both inner containers are blocked from focus and hidden from
 * accessibility services. So key focus lands on this view, and onFocusChanged forwards it to the
 * expanded button while that variant is showing. The tooltip set through setTooltipView shows only
 * while this view is focused and the small variant is visible.
 */
package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder
import ca.zenvazo.jasper.common.utils.setAccessibilityRole
import ca.zenvazo.jasper.databinding.JasperTvOptionContainerButtonBinding
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperTvButtonType
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

class JasperTvPanelButtonContainer : FrameLayout {
    companion object {
        const val ROLE_BUTTON = "button"
    }

    /**
     * Inflated and attached to this view on first access, so the children exist only once bind or
     * a focus callback touches them.
     */
    private val binding: JasperTvOptionContainerButtonBinding by lazy {
        JasperTvOptionContainerButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Gives each instance a fresh id at runtime, so several containers in one layout never
        // share one.
        id = generateViewId()
        isFocusable = true
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Both variants are bound before the type observer runs, so whichever container it reveals
     * already has its content.
     */
    fun bind(viewModel: JasperPanelButtonViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        configureSmallButton(viewModel, lifecycleOwnerWrapper)
        configureExpandedButton(viewModel, lifecycleOwnerWrapper)
        // SMALL and EXPANDED each show one container and hide the other; any other type returns
        // early and leaves both visibilities as they were.
        viewModel.type.observe(lifecycleOwnerWrapper.lifecycleOwner) { buttonType ->
            when (buttonType) {
                JasperTvButtonType.SMALL -> {
                    updateVisibility(binding.expandedButtonContainer, visible = false)
                    updateVisibility(binding.smallButtonContainer, visible = true)
                }
                JasperTvButtonType.EXPANDED -> {
                    updateVisibility(binding.smallButtonContainer, visible = false)
                    updateVisibility(binding.expandedButtonContainer, visible = true)
                }
                else -> return@observe
            }
        }
        // Hiding uses GONE, so a hidden button also gives up its layout space.
        viewModel.hidden.observe(lifecycleOwnerWrapper.lifecycleOwner) { isHidden ->
            visibility = if (isHidden) GONE else VISIBLE
        }
    }

    /**
     * Listens for focus on this container, not on the tooltip; calling it again replaces the
     * earlier listener.
     */
    fun setTooltipView(view: View) {
        setupButtonTooltipVisibility(this, view)
    }

    private fun updateVisibility(view: ViewGroup, visible: Boolean) {
        view.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Blocking descendant focus keeps the image button from stealing focus from the container.
     */
    private fun configureSmallButton(viewModel: ButtonViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.smallButtonContainer.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        binding.smallButtonContainer.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        ImageButtonBinder.bind(binding.smallButton, viewModel, lifecycleOwnerWrapper)
    }

    private fun configureExpandedButton(viewModel: ButtonViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.expandedButtonContainer.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        binding.expandedButtonContainer.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding.expandedButton.bind(viewModel, lifecycleOwnerWrapper)
        binding.expandedButton.setAccessibilityRole(ROLE_BUTTON)
    }

    /**
     * The tooltip stays GONE in the expanded state even while focused, because the small container
     * is then GONE.
     */
    private fun setupButtonTooltipVisibility(button: View, tooltip: View) {
        button.setOnFocusChangeListener { _, hasFocus ->
            tooltip.visibility = if (hasFocus && binding.smallButtonContainer.visibility == VISIBLE) VISIBLE else GONE
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        // Focus is passed on only while expanded; in the small state the image button gets no
        // focus update.
        if (binding.expandedButtonContainer.visibility == VISIBLE) {
            binding.expandedButton.updateFocusState(gainFocus)
        }
    }
}
