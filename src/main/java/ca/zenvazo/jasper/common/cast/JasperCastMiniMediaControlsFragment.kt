/*
 * Shows a compact cast controller: a blurred background image, a tinted progress bar, and a banner
 * container that slides in and out. It can also open the expanded controller activity named in the
 * Cast options. The view model comes from a controller made by the bootstrap factory.
 * onViewCreated binds its image and observes its banner publishers for the view lifecycle. Each
 * change to the banner's hidden state is posted to a main-thread handler, which first drops any
 * pending post. The handler then animates a constraint change on the controls layout.
 */
package ca.zenvazo.jasper.common.cast

import android.content.ComponentName
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.base.BaseViewModelFragment
import ca.zenvazo.jasper.common.cast.utils.getCastContext
import ca.zenvazo.jasper.databinding.JasperCastMiniControllerFragmentBinding
import ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsNavigationDelegate
import ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsViewModel
import ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsViewModelController
import com.google.android.material.color.MaterialColors
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ImageViewModelBinder
import com.dralanor.trikot.viewmodels.getViewModelController
import jp.wasabeef.picasso.transformations.BlurTransformation

internal class JasperCastMiniMediaControlsFragment : BaseViewModelFragment<JasperCastMiniMediaControlsNavigationDelegate, JasperCastMiniMediaControlsViewModel>(),
    JasperCastMiniMediaControlsNavigationDelegate {
    /**
     * Shared by every setBannerViewVisibility call, so clearing its queue cancels banner updates
     * that have been posted but not yet run.
     */
    private val animationHandler = Handler(Looper.getMainLooper())
    override val binding: JasperCastMiniControllerFragmentBinding by lazy { JasperCastMiniControllerFragmentBinding.inflate(layoutInflater) }

    override val viewModelController: JasperCastMiniMediaControlsViewModelController by lazy { getViewModelController(this, JasperBootstrap.viewModelControllerFactory, JasperCastMiniMediaControlsViewModelController::class) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The blur radius is 26.8dp converted to whole pixels: at density 2.0 that is 53.6,
        // truncated by toInt to 53.
        ImageViewModelBinder.bind(
            binding.castMiniMediaControlsBlurredBackgroundImageView,
            viewModelController.viewModel.contentImageBackground,
            lifecycleOwnerWrapper,
            BlurTransformation(
                requireContext(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26.8f, resources.displayMetrics).toInt()
            )
        )

        // If the theme does not define jasperPlayerSeekBarProgressColor, the progress tint falls
        // back to colorPrimaryBlue.
        binding.castMiniMediaControlsProgress.progressTintList = ColorStateList.valueOf(
            MaterialColors.getColor(
                requireContext(),
                R.attr.jasperPlayerSeekBarProgressColor,
                resources.getColor(R.color.colorPrimaryBlue, null)
            )
        )

        // Hidden-state changes go through the animated constraint path below, not a plain
        // visibility toggle.
        viewModelController.viewModel.bannerContainer.hidden.observe(lifecycleOwnerWrapper.lifecycleOwner) { isHidden ->
            binding.castMiniMediaControlsBannerContainer.root.setBannerViewVisibility(isHidden)
        }

        // The skip banner is switched between GONE and VISIBLE at once, with no transition.
        viewModelController.viewModel.bannerContainer.skipViewModel.customHiddenPublisher.observe(lifecycleOwnerWrapper.lifecycleOwner) { isHidden ->
            binding.castMiniMediaControlsBannerContainer.skipBannerView.root.visibility = if (isHidden) View.GONE else View.VISIBLE
        }
    }

    private fun View.setBannerViewVisibility(isHidden: Boolean) {
        // Passing null removes every pending post, so when the state flips quickly only the newest
        // value is animated.
        animationHandler.removeCallbacksAndMessages(null)
        animationHandler.post {
            val transition = TransitionSet().setDuration(300).addTransition(
                ChangeBounds().setInterpolator(DecelerateInterpolator())
            )

            // If the controls layout has no ViewGroup parent, this post returns early, and neither
            // the animation nor the constraint change happens.
            val parent = binding.castMiniMediaControlsLayout.parent as? ViewGroup ?: return@post
            // This must run before the constraints change, so the transition records the starting
            // bounds and animates to the new ones over 300 ms.
            TransitionManager.beginDelayedTransition(parent, transition)
            updateBannerConstraints(isHidden)
        }
    }

    /**
     * Uses the receiver view's id, so the receiver must be a direct child of
     * castMiniMediaControlsLayout for the cloned constraints to apply to it.
     */
    private fun View.updateBannerConstraints(isHidden: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.castMiniMediaControlsLayout)
        // Both vertical anchors are cleared, so after this only the one connection made below
        // holds the view.
        constraintSet.clear(id, ConstraintSet.TOP)
        constraintSet.clear(id, ConstraintSet.BOTTOM)
        // When shown, the banner's bottom is pinned to the parent's bottom, so it sits inside.
        // When hidden, its top is pinned to the parent's bottom, which pushes it just below the
        // visible area.
        if (!isHidden) {
            constraintSet.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        } else {
            constraintSet.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(binding.castMiniMediaControlsLayout)
    }

    override fun showExpandedController() {
        // If the Cast context or its media options are missing, the result is null and the tap
        // does nothing.
        val castMediaOptions = requireContext().getCastContext()?.castOptions?.castMediaOptions

        if (castMediaOptions != null) {
            // The activity class name comes from the Cast options, and the activity is started
            // through an explicit component in the application's package.
            val componentName = ComponentName(
                requireContext().applicationContext,
                castMediaOptions.expandedControllerActivityClassName
            )
            requireActivity().startActivity(
                Intent().apply {
                    component = componentName
                }
            )
        }
    }
}
