/*
 * Runs a settings panel that has a main menu and a submenu, and switches between them when the
 * view model's isSubMenuOpen flag changes. On each change, one menu is hidden at once and the
 * other slides in. The callback passed to the slide then sets screen-reader traversal order and
 * initial accessibility focus for the menu being shown. bind also sets up the playback-speed list
 * and connects it to the view model's speed options. The accessibility helpers are internal so
 * code outside this class can reuse them.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.binding.JasperPlaybackOptionViewModelAdapter
import ca.zenvazo.jasper.common.utils.slideInLeftWithAlpha
import ca.zenvazo.jasper.common.utils.slideInRightWithAlpha
import ca.zenvazo.jasper.databinding.ViewJasperSettingsBinding
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListBinding

class SettingsOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view on first read. It is internal, so other code in the
     * module can reach the menu views directly.
     */
    internal val binding: ViewJasperSettingsBinding by lazy {
        ViewJasperSettingsBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private var viewModel: JasperSettingsViewModel? = null

    fun bind(viewModel: JasperSettingsViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        this.viewModel = viewModel
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        val lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        viewModel.isSubMenuOpen.observe(lifecycleOwner) {
            // True shows the submenu and false shows the main menu. The hidden menu is removed at
            // once, so only the incoming menu is animated.
            if (it) {
                binding.mainMenu.root.isVisible = false
                // Ordering and focus are set inside the callback, so they apply to the menu that
                // is sliding in, not to the one being hidden.
                binding.subMenu.root.slideInRightWithAlpha {
                    configureAccessibilityOrdering(binding.subMenu.backButton, AccessibilityConfiguration.SubMenu)
                    configureInitialFocus(AccessibilityConfiguration.SubMenu)
                }
            } else {
                binding.subMenu.root.isVisible = false
                binding.mainMenu.root.slideInLeftWithAlpha {
                    configureAccessibilityOrdering(binding.mainMenu.closeButton, AccessibilityConfiguration.MainMenu)
                    configureInitialFocus(AccessibilityConfiguration.MainMenu)
                }
            }
        }

        binding.subMenu.playbackSpeedSettings.options.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = JasperPlaybackOptionViewModelAdapter(lifecycleOwnerWrapper.lifecycleOwner)
            // A null item animator turns off the RecyclerView's add, remove and change animations
            // for the speed options.
            itemAnimator = null
        }.also {
            // Gives the list and the speedOptions stream to ListBinding.bind, which keeps the
            // items in step with the stream.
            ListBinding.bind(it, viewModel.playbackSpeeds.speedOptions)
        }
    }

    fun unbind() {
        binding.unbind()
    }

    /**
     * Makes the given button come before a title in screen-reader traversal. Each call installs a
     * new delegate on the view and replaces any delegate set earlier.
     */
    internal fun configureAccessibilityOrdering(view: View, config: AccessibilityConfiguration) {
        ViewCompat.setAccessibilityDelegate(
            view,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    when (config) {
                        AccessibilityConfiguration.MainMenu ->
                            info.setTraversalBefore(binding.mainMenu.title)

                        // The check runs each time the node info is built. For example, once
                        // advanced settings are hidden, the back button is next ordered before the
                        // playback-speed title.
                        AccessibilityConfiguration.SubMenu ->
                            if (binding.subMenu.advancedSettings.root.isVisible) {
                                info.setTraversalBefore(binding.subMenu.advancedSettings.title)
                            } else {
                                info.setTraversalBefore(binding.subMenu.playbackSpeedSettings.title)
                            }
                    }
                    // Called after the traversal target is set, on the delegate's info object.
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            }
        )
    }

    // Moves accessibility focus to the menu's first button once it has been laid out
    internal fun configureInitialFocus(config: AccessibilityConfiguration) {
        when (config) {
            AccessibilityConfiguration.MainMenu ->
                binding.mainMenu.closeButton.post { binding.mainMenu.closeButton.performAccessibilityAction(ACTION_ACCESSIBILITY_FOCUS, null) }

            AccessibilityConfiguration.SubMenu ->
                binding.subMenu.backButton.post { binding.subMenu.backButton.performAccessibilityAction(ACTION_ACCESSIBILITY_FOCUS, null) }
        }
    }
}
