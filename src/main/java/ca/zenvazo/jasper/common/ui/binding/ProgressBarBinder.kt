package ca.zenvazo.jasper.common.ui.binding

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.databinding.BindingAdapter
import ca.zenvazo.jasper.viewmodels.player.upnext.progress.ProgressViewModel
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

/**
 * Lint cannot check the "progress" string passed to ObjectAnimator.ofInt, so its
 * ObjectAnimatorBinding check is suppressed. ProgressBar exposes setProgress(int) for it.
 */
@SuppressLint("ObjectAnimatorBinding")
object ProgressBarBinder {
    /**
     * Binds the progress bar to the progress percentage of the view model, without animation
     * @param progressBar ProgressBar where the progress will be displayed
     * @param viewModel view model providing the progress percentage
     */
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    @JvmStatic
    fun bind(progressBar: ProgressBar, viewModel: ProgressViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        // A duration of 0 never animates and never raises max, so each value is written directly
        // on the 0 to 100 scale.
        bind(progressBar, viewModel, 0, true, lifecycleOwnerWrapper)
    }

    /**
     * Binds the progress bar to the progress percentage of the view model
     * @param progressBar ProgressBar where the progress will be displayed
     * @param viewModel view model providing the progress percentage
     * @param withAnimationDurationInMs the duration animation in ms
     * @param isAscending whether the progress goes from 0 to 1 (reset at 0) or from 1 to 0 (reset at 1)
     */
    @BindingAdapter("view_model", "withAnimationDurationInMs", "isAscending", "lifecycleOwnerWrapper")
    @JvmStatic
    fun bind(progressBar: ProgressBar, viewModel: ProgressViewModel, withAnimationDurationInMs: Int, isAscending: Boolean, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        progressBar.bindViewModel(viewModel, lifecycleOwnerWrapper)

        // A max of 1000 gives the animation finer steps than the 0 to 100 scale. It must match the
        // factor of 1000 used for the animated target.
        if (withAnimationDurationInMs > 0 && canUseAnimation) {
            progressBar.max = maxValueWhenAnimationIsEnabled
        }

        // Holds the running animator so that a reset can cancel it. Otherwise an unfinished
        // animation would overwrite the reset value.
        var currentObjectAnimator: ObjectAnimator? = null

        // Repeated equal values are dropped, so an unchanged value never restarts the animation.
        viewModel.progressPercentage.distinctUntilChanged().observe(lifecycleOwnerWrapper.lifecycleOwner, { progressValue ->
            when {
                // A reset is applied at once and never animated.
                isAscending && progressValue == 0f -> {
                    currentObjectAnimator?.cancel()
                    currentObjectAnimator = null
                    progressBar.progress = 0
                }
                !isAscending && progressValue == 1f -> {
                    currentObjectAnimator?.cancel()
                    currentObjectAnimator = null
                    progressBar.progress = progressBar.max
                }
                withAnimationDurationInMs > 0 && canUseAnimation -> {
                    // The target uses the 0 to 1000 scale. For example, 0.25f gives 250 of 1000.
                    val progressObjectAnimator = ObjectAnimator.ofInt(progressBar, "progress", (progressValue * maxValueWhenAnimationIsEnabled).toInt())
                    progressObjectAnimator.duration = withAnimationDurationInMs.toLong()
                    progressObjectAnimator.interpolator = LinearInterpolator()
                    // Starting this animator cancels any other running animator on the same target
                    // and property.
                    progressObjectAnimator.setAutoCancel(true)

                    currentObjectAnimator = progressObjectAnimator
                    progressObjectAnimator.start()
                }
                else -> progressBar.progress = (progressValue * 100).toInt()
            }
        })
    }

    private val canUseAnimation = true
    private const val maxValueWhenAnimationIsEnabled = 1000
}
