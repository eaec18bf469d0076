/*
 * Runs the expanded cast remote screen. It binds a remote view model's publishers to the views,
 * and it reshapes the constraint layout with animated bounds transitions when the seek bar or the
 * banners appear or disappear. Keyboard input is turned into shortcuts and sent to the view model.
 * Navigation calls open bottom-sliding panel fragments into one shared container. While a panel is
 * open the main controls stop taking focus, and panelDidClose gives focus back once the panel
 * reports that it has closed.
 */
package ca.zenvazo.jasper.common.cast

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.common.base.BaseViewModelActivity
import ca.zenvazo.jasper.common.ui.binding.JasperSeekBarBinder
import ca.zenvazo.jasper.common.utils.SlideAnimation
import ca.zenvazo.jasper.common.utils.dpToPx
import ca.zenvazo.jasper.common.utils.setCustomSlideAnimation
import ca.zenvazo.jasper.databinding.JasperCastExpandedControllerActivityBinding
import ca.zenvazo.jasper.viewmodels.base.JasperKeyboardShortcut
import ca.zenvazo.jasper.viewmodels.cast.JasperCastRemoteNavigationDelegate
import ca.zenvazo.jasper.viewmodels.cast.JasperCastRemoteViewModel
import ca.zenvazo.jasper.viewmodels.cast.JasperCastRemoteViewModelController
import com.google.android.material.color.MaterialColors
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ImageViewModelBinder
import com.dralanor.trikot.viewmodels.getViewModelController
import jp.wasabeef.picasso.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View for the JasperCastRemoteViewModel
 */
internal class JasperCastExpandedControllerActivity :
    BaseViewModelActivity<JasperCastRemoteNavigationDelegate, JasperCastRemoteViewModel>(),
    JasperCastRemoteNavigationDelegate,
    PanelDidCloseListener {

    override val binding by lazy { JasperCastExpandedControllerActivityBinding.inflate(layoutInflater) }

    /**
     * Lazy, so the controller is created on its first use, which is the orientation update at the
     * start of onCreate.
     */
    override val viewModelController: JasperCastRemoteViewModelController by lazy {
        getViewModelController(JasperBootstrap.viewModelControllerFactory, JasperCastRemoteViewModelController::class)
    }

    /**
     * Main-thread queue for banner layout changes. Before each post, every pending message is
     * removed, so when several changes arrive before the queue runs, only the newest one is
     * applied.
     */
    private val bannerAnimationHandler = Handler(Looper.getMainLooper())
    /**
     * Kept apart from the banner handler so that clearing one queue never drops a pending change
     * from the other.
     */
    private val seekbarAnimationHandler = Handler(Looper.getMainLooper())
    /**
     * Lets the first seek-bar visibility value lay out without animation. Only later changes start
     * a transition.
     */
    private var isFirstSeekbarVisibilityChange = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only landscape counts as landscape. Any other orientation value, including undefined,
        // takes the portrait path with the system bars shown.
        updateUIAccordingToOrientation(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        JasperCaster.getInstance(this)
            .configureMediaRouteButton(binding.remoteMediaRouteButton)

        // The blur radius is 26.8 dp turned into pixels and then truncated. At a density of 2.0
        // that is 53.6, which becomes 53.
        ImageViewModelBinder.bind(
            binding.blurredBackgroundImageView,
            viewModelController.viewModel.contentImageBackground,
            lifecycleOwnerWrapper,
            BlurTransformation(this, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26.8f, resources.displayMetrics).toInt())
        )

        JasperSeekBarBinder.bind(
            binding.castSeekBar,
            viewModelController.viewModel.seekbar,
            lifecycleOwnerWrapper
        )

        // distinctUntilChanged means a repeated hidden value neither reapplies the constraints nor
        // starts an animation. The first value skips the transition because of the flag below.
        viewModelController.viewModel.seekbar.hidden.distinctUntilChanged().observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
            if (!isFirstSeekbarVisibilityChange) {
                // Drops a transition that was posted but has not run yet, so a fast toggle leaves
                // only one pending transition.
                seekbarAnimationHandler.removeCallbacksAndMessages(null)
                seekbarAnimationHandler.post {
                    val transition = TransitionSet()
                        .setDuration(400)
                        .addTransition(ChangeBounds().setInterpolator(DecelerateInterpolator()))
                    TransitionManager.beginDelayedTransition(binding.expandedControllerLayout as ViewGroup, transition)
                }
            }
            // Cleared after the first emission, whatever its value, so every later change is
            // animated.
            isFirstSeekbarVisibilityChange = false
            onSeekbarVisibilityChanged(hidden)
        }

        // A selected button is tinted with the theme's seek-bar progress color. If the theme does
        // not resolve that attribute, the blue color resource is used instead. When not selected,
        // the button is tinted white.
        viewModelController.viewModel.describedVideoButton.selected.observe(lifecycleOwnerWrapper.lifecycleOwner) { selected ->
            if (selected) {
                binding.describedVideoButton.setColorFilter(
                    MaterialColors.getColor(
                        this,
                        ca.zenvazo.jasper.R.attr.jasperPlayerSeekBarProgressColor,
                        resources.getColor(ca.zenvazo.jasper.R.color.colorPrimaryBlue, null)
                    )
                )
            } else {
                binding.describedVideoButton.setColorFilter(resources.getColor(android.R.color.white, null))
            }
        }

        // Each emission goes through the banner handler, so the constraint change runs inside a
        // 400 ms transition.
        viewModelController.viewModel.bannerContainer.hidden.observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
            setBannerViewVisibility(
                bannerView = binding.castBannerContainer.root,
                hidden = hidden
            )
        }

        // Only a shown up-next banner does anything here. Half a second later, accessibility focus
        // moves to its play-next button. A later hidden value does not cancel a focus event that
        // is already waiting.
        viewModelController.viewModel.bannerContainer.upNextBannerView.hidden.observe(lifecycleOwnerWrapper.lifecycleOwner) { upNextBannerHidden ->
            if (!upNextBannerHidden) {
                // Tied to the lifecycle scope, so a pending delay is cancelled when that lifecycle
                // is destroyed.
                lifecycleOwnerWrapper.lifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    withContext(Dispatchers.Main) {
                        binding.castBannerContainer
                            .upNextBannerView
                            .playNextContentButton
                            .sendAccessibilityEvent(
                                AccessibilityEvent.TYPE_VIEW_FOCUSED
                            )
                    }
                }
            }
        }

        // The skip banner is switched between GONE and VISIBLE directly, with no constraint change
        // or transition. When it becomes visible, it gets the same delayed accessibility focus as
        // the up-next button.
        viewModelController.viewModel.bannerContainer.skipViewModel.customHiddenPublisher.observe(lifecycleOwnerWrapper.lifecycleOwner) { isHidden ->
            binding.castBannerContainer.skipBannerView.root.visibility = if (isHidden) View.GONE else View.VISIBLE

            if (!isHidden) {
                lifecycleOwnerWrapper.lifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    withContext(Dispatchers.Main) {
                        binding.castBannerContainer
                            .skipBannerView
                            .root
                            .sendAccessibilityEvent(
                                AccessibilityEvent.TYPE_VIEW_FOCUSED
                            )
                    }
                }
            }
        }
    }

    /**
     * Space is handled on key release only. The SPACE shortcut runs and super is skipped, so the
     * release never reaches the focused view. A space key-down and all other keys, null included,
     * follow the normal dispatch path.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_SPACE && event.action == KeyEvent.ACTION_UP) {
            viewModelController.viewModel.keyboardAction.execute(JasperKeyboardShortcut.SPACE)
            return false
        } else {
            return super.dispatchKeyEvent(event)
        }
    }

    /**
     * Maps left/right, top-row and numpad digits, Escape, C, D and M to shortcuts. For example,
     * KEYCODE_NUMPAD_7 and KEYCODE_7 both give KEY_7. A mapped key is consumed by returning true.
     * An unmapped key goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val key = when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> JasperKeyboardShortcut.ARROW_LEFT
            KeyEvent.KEYCODE_DPAD_RIGHT -> JasperKeyboardShortcut.ARROW_RIGHT
            KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_NUMPAD_0 -> JasperKeyboardShortcut.KEY_0
            KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_NUMPAD_1 -> JasperKeyboardShortcut.KEY_1
            KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_NUMPAD_2 -> JasperKeyboardShortcut.KEY_2
            KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_NUMPAD_3 -> JasperKeyboardShortcut.KEY_3
            KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_NUMPAD_4 -> JasperKeyboardShortcut.KEY_4
            KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_NUMPAD_5 -> JasperKeyboardShortcut.KEY_5
            KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_NUMPAD_6 -> JasperKeyboardShortcut.KEY_6
            KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_NUMPAD_7 -> JasperKeyboardShortcut.KEY_7
            KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_NUMPAD_8 -> JasperKeyboardShortcut.KEY_8
            KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_NUMPAD_9 -> JasperKeyboardShortcut.KEY_9
            KeyEvent.KEYCODE_ESCAPE -> JasperKeyboardShortcut.ESCAPE
            KeyEvent.KEYCODE_C -> JasperKeyboardShortcut.KEY_C
            KeyEvent.KEYCODE_D -> JasperKeyboardShortcut.KEY_D
            KeyEvent.KEYCODE_M -> JasperKeyboardShortcut.KEY_M
            else -> null
        }

        key?.let {
            viewModelController.viewModel.keyboardAction.execute(key)
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Re-anchors the status container's bottom edge. When the seek bar is hidden, it sits 52 dp
     * above the controls container; when the seek bar is shown, it sits 12 dp above the seek bar.
     * If the current layout has no status container, nothing changes.
     */
    private fun onSeekbarVisibilityChanged(hidden: Boolean) {
        binding.statusContainer?.let { statusContainer ->
            ConstraintSet().apply {
                clone(binding.expandedControllerLayout)

                // The old bottom constraint is cleared first so the new anchor is the only one.
                clear(statusContainer.id, ConstraintSet.BOTTOM)

                connect(
                    statusContainer.id,
                    ConstraintSet.BOTTOM,
                    if (hidden) binding.controlsContainer.id else binding.castSeekBar.root.id,
                    ConstraintSet.TOP,
                    if (hidden) 52f.dpToPx.toInt() else 12f.dpToPx.toInt()
                )

                applyTo(binding.expandedControllerLayout)
            }
        }
    }

    /**
     * Posts the change so it runs inside a 400 ms decelerating ChangeBounds transition. The
     * transition is started before updateBanner changes the constraints, so the old and new bounds
     * are animated between.
     */
    private fun setBannerViewVisibility(bannerView: View, hidden: Boolean) {
        bannerAnimationHandler.removeCallbacksAndMessages(null)
        bannerAnimationHandler.post {
            val transition = TransitionSet()
                .setDuration(400)
                .addTransition(ChangeBounds().setInterpolator(DecelerateInterpolator()))
            TransitionManager.beginDelayedTransition(binding.expandedControllerLayout as ViewGroup, transition)
            updateBanner(bannerView, hidden)
        }
    }

    private fun updateBanner(bannerView: View, hidden: Boolean) {
        // The layout's tag picks the variant. Only the exact tag "landscape_layout" takes the
        // landscape path; any other tag, null included, is handled as portrait.
        if (binding.expandedControllerLayout.tag == "landscape_layout") {
            updateLandscapeBanner(bannerView, hidden)
        } else {
            updatePortraitBanner(bannerView, hidden)
        }
    }

    /**
     * When hidden, the controls container's bottom sits 80 dp above the parent's bottom. The
     * banner's top is pinned to the parent's bottom, which places the banner just past the bottom
     * edge. When shown, the banner's bottom meets the parent's bottom and the controls sit 52 dp
     * above the banner's top. Under the transition, the banner slides in or out.
     */
    private fun updatePortraitBanner(bannerView: View, hidden: Boolean) {
        ConstraintSet().apply {
            clone(binding.expandedControllerLayout)

            // Both the controls' bottom edge and both of the banner's vertical edges are cleared
            // first, so constraints from the previous state cannot pull against the new ones.
            clear(binding.controlsContainer.id, ConstraintSet.BOTTOM)
            clear(bannerView.id, ConstraintSet.TOP)
            clear(bannerView.id, ConstraintSet.BOTTOM)

            // controlsContainer constraint changes, new contraint above/below depending on visibility, 0 meaning parent
            connect(
                binding.controlsContainer.id,
                ConstraintSet.BOTTOM,
                if (hidden) ConstraintSet.PARENT_ID else bannerView.id,
                if (hidden) ConstraintSet.BOTTOM else ConstraintSet.TOP,
                if (hidden) 80f.dpToPx.toInt() else 52f.dpToPx.toInt()
            )

            // bannerView needs to connect to the parent
            connect(
                bannerView.id,
                if (hidden) ConstraintSet.TOP else ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )

            applyTo(binding.expandedControllerLayout)
        }
    }

    /**
     * Same sliding scheme as portrait, but it moves the content item container with a margin of 0
     * when hidden and 16 dp when shown. If the current layout has no content item container,
     * nothing is done.
     */
    private fun updateLandscapeBanner(bannerView: View, hidden: Boolean) {
        binding.contentItemContainer?.let { contentItemContainer ->
            ConstraintSet().apply {
                clone(binding.expandedControllerLayout)

                clear(contentItemContainer.id, ConstraintSet.BOTTOM)
                clear(bannerView.id, ConstraintSet.TOP)
                clear(bannerView.id, ConstraintSet.BOTTOM)

                // contentItemContainer bottom goes to the bottom of parent, or above the banner when shown
                connect(
                    contentItemContainer.id,
                    ConstraintSet.BOTTOM,
                    if (hidden) ConstraintSet.PARENT_ID else bannerView.id,
                    if (hidden) ConstraintSet.BOTTOM else ConstraintSet.TOP,
                    if (hidden) 0 else 16f.dpToPx.toInt()
                )

                // bannerView needs to connect to the parent
                connect(
                    bannerView.id,
                    if (hidden) ConstraintSet.TOP else ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )

                applyTo(binding.expandedControllerLayout)
            }
        }
    }

    /**
     * Ends the activity when the view model asks to close.
     */
    override fun close() {
        finish()
    }

    /**
     * The panel replaces whatever is in the shared container and goes on the back stack, so Back
     * pops it. The activity is registered as the panel's close listener so that focus can be
     * restored later.
     */
    override fun openEpisodeSelector() {
        supportFragmentManager.beginTransaction()
            .setCustomSlideAnimation(SlideAnimation.FROM_BOTTOM)
            .replace(ca.zenvazo.jasper.R.id.cast_fragment_container_view, JasperCastEpisodesSelectorFragment().apply { panelDidCloseListener = this@JasperCastExpandedControllerActivity })
            .addToBackStack(null)
            .commit()

        // Takes focus away from the main controls while the panel is up, so focus navigation
        // cannot reach them behind it.
        setAllControlsFocusableState(isFocusable = false)
    }

    /**
     * Same flow as the episode selector, but it shows the info panel fragment.
     */
    override fun openInfoPanel() {
        supportFragmentManager.beginTransaction()
            .setCustomSlideAnimation(SlideAnimation.FROM_BOTTOM)
            .replace(ca.zenvazo.jasper.R.id.cast_fragment_container_view, JasperCastInfoPanelFragment().apply { panelDidCloseListener = this@JasperCastExpandedControllerActivity })
            .addToBackStack(null)
            .commit()

        setAllControlsFocusableState(isFocusable = false)
    }

    /**
     * Same flow as the episode selector, but it shows the language panel fragment.
     */
    override fun openLanguagePanel() {
        supportFragmentManager.beginTransaction()
            .setCustomSlideAnimation(SlideAnimation.FROM_BOTTOM)
            .replace(ca.zenvazo.jasper.R.id.cast_fragment_container_view, JasperCastLanguageFragment().apply { panelDidCloseListener = this@JasperCastExpandedControllerActivity })
            .addToBackStack(null)
            .commit()

        setAllControlsFocusableState(isFocusable = false)
    }

    /**
     * Sets the system bars first, then reports the orientation to the controller.
     */
    private fun updateUIAccordingToOrientation(isLandscape: Boolean) {
        if (isLandscape) {
            hideSystemUI()
        } else {
            showSystemUI()
        }

        viewModelController.updateOrientation(isLandscape)
    }

    /**
     * The window draws behind the system bars and the bars are hidden. A swipe shows them again
     * for a short time only.
     */
    private fun hideSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, binding.root).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.navigationBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * Restores window fitting to the system bars and shows them again.
     */
    private fun showSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, binding.root).show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Fields reached through ?. exist only in some layout variants. When one is absent, it is
     * skipped.
     */
    private fun setAllControlsFocusableState(isFocusable: Boolean) {
        binding.contentTitle.setFocusable(isFocusable)
        binding.contentSubtitle.setFocusable(isFocusable)
        binding.chevron.setFocusable(isFocusable)
        binding.buttonPlayPauseToggle.setFocusable(isFocusable)
        binding.skipForwardButton.setFocusable(isFocusable)
        binding.skipBackwardButton.setFocusable(isFocusable)
        binding.statusContainer?.setFocusable(isFocusable)
        binding.remoteMediaRouteButton.setFocusable(isFocusable)
        binding.castStatus.setFocusable(isFocusable)
        binding.castSeekBar.seekBar.setFocusable(isFocusable)
        binding.castSeekBar.remainingTime.setFocusable(isFocusable)
        binding.closedCaptionsButton?.setFocusable(isFocusable)
        binding.describedVideoButton.setFocusable(isFocusable)
        binding.episodesButton?.setFocusable(isFocusable)
        binding.infoButton?.setFocusable(isFocusable)
        binding.muteButton.setFocusable(isFocusable)
    }

    /**
     * Called by the panel fragment when it closes, and it gives focus back to every control
     * disabled when the panel opened.
     */
    override fun panelDidClose() {
        setAllControlsFocusableState(isFocusable = true)
    }
}
