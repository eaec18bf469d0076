/*
 * Extension functions that animate a View's alpha, position, scale or padding while keeping its
 * visibility in step with the motion. Fading and the small nudges use the view's animate()
 * property animator, the slide functions load XML view animations from resources and react through
 * JasperAnimationListener callbacks, and padding is driven by ValueAnimator instances. Entering
 * slides set VISIBLE when the animation starts, exiting slides set GONE when it ends, and any
 * completion callback runs after that visibility change.
 */
package ca.zenvazo.jasper.common.utils

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import ca.zenvazo.jasper.R

/**
 * When endVisibility is not passed, it follows alpha: fade(200, 0f) ends as GONE, fade(200, 0f,
 * hiddenVisibility = View.INVISIBLE) ends as INVISIBLE and keeps its layout space, and fade(200,
 * 1f) ends as VISIBLE.
 */
fun View.fade(
    durationInMilliseconds: Long,
    alpha: Float,
    interpolator: Interpolator = LinearInterpolator(),
    hiddenVisibility: Int = View.GONE,
    endVisibility: Int = if (alpha == 0f) hiddenVisibility else View.VISIBLE,
    completionBlock: (() -> Unit)? = null
) {
    // A GONE view is not drawn, so it must become visible first or a fade-in would show nothing.
    if (alpha > 0) {
        visibility = View.VISIBLE
    }

    // Stops a running XML slide animation so it does not keep moving the view while the alpha
    // animates.
    animation?.cancel()
    clearAnimation()

    animate()
        .alpha(alpha)
        .setDuration(durationInMilliseconds)
        .setInterpolator(interpolator)
        .withEndAction {
            // Visibility changes only at the end, so a fading-out view stays drawn while its alpha
            // drops.
            visibility = endVisibility
            completionBlock?.invoke()
        }
        .start()
}

/**
 * The view is hidden until onAnimationStart sets VISIBLE, and completionBlock runs only when the
 * slide finishes.
 */
fun View.slideIn(completionBlock: (() -> Unit)? = null) {
    val slideAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_right)
    slideAnimation.setAnimationListener(object : JasperAnimationListener() {
        override fun onAnimationStart(animation: Animation) {
            visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            completionBlock?.invoke()
        }
    })
    startAnimation(slideAnimation)
}

/**
 * Works like slideIn, but with a different resource and a callback that must be given.
 */
fun View.slideInRightWithAlpha(onAnimationEnd: () -> Unit) {
    val slideAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_right_with_alpha)
    slideAnimation.setAnimationListener(object : JasperAnimationListener() {
        override fun onAnimationStart(animation: Animation) {
            visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            onAnimationEnd.invoke()
        }
    })
    startAnimation(slideAnimation)
}

fun View.slideInLeftWithAlpha(onAnimationEnd: () -> Unit) {
    val slideAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_left_with_alpha)
    slideAnimation.setAnimationListener(object : JasperAnimationListener() {
        override fun onAnimationStart(animation: Animation) {
            visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            onAnimationEnd.invoke()
        }
    })
    startAnimation(slideAnimation)
}

/**
 * GONE is applied only after the slide ends, so the view stays visible while it moves out.
 */
fun View.slideOut(completionBlock: (() -> Unit)? = null) {
    val slideAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out_right)
    slideAnimation.setAnimationListener(object : JasperAnimationListener() {
        override fun onAnimationEnd(animation: Animation) {
            visibility = View.GONE
            completionBlock?.invoke()
        }
    })
    startAnimation(slideAnimation)
}

/**
 * Translations are absolute offsets, not steps: two slideDown() calls leave the view at 5, not 10,
 * and slideUp() moves it to -5.
 */
fun View.slideDown() = animate().translationY(5f).setDuration(300).start()
fun View.slideUp() = animate().translationY(-5f).setDuration(300).start()
fun View.slideLeft() = animate().translationX(-3f).setDuration(300).start()
fun View.slideRight() = animate().translationX(3f).setDuration(300).start()
/**
 * scaleUp returns the view to natural size after scaleDown has shrunk it to 90 percent.
 */
fun View.scaleUp() = animate().scaleX(1f).scaleY(1f).setDuration(300).start()
fun View.scaleDown() = animate().scaleX(0.9f).scaleY(0.9f).setDuration(300).start()

fun View.slideInTvPanel(completionBlock: (() -> Unit)? = null) {
    val slideAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom_tv)
    slideAnimation.setAnimationListener(object : JasperAnimationListener() {
        override fun onAnimationStart(animation: Animation) {
            visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            completionBlock?.invoke()
        }
    })
    startAnimation(slideAnimation)
}

/**
 * Mirrors slideOut with the TV bottom-panel resource.
 */
fun View.slideOutTvPanel(completionBlock: (() -> Unit)? = null) {
    val slideAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_bottom_tv)
    slideAnimation.setAnimationListener(object : JasperAnimationListener() {
        override fun onAnimationEnd(animation: Animation) {
            visibility = View.GONE
            completionBlock?.invoke()
        }
    })

    startAnimation(slideAnimation)
}

/**
 * Top and bottom padding run as two animators, and each listener rereads the other current
 * paddings, so neither overwrites the other. For example, moving top from 0 to 40 and bottom from
 * 20 to 0 gives about 20 and 10 halfway through.
 */
fun View.animateVerticalPadding(
    finalTopPadding: Int,
    finalBottomPadding: Int,
    animationDuration: Long = 300L
) {
    // The start value is the padding at the time of the call, not a value from an earlier run.
    ValueAnimator.ofInt(paddingTop, finalTopPadding).apply {
        addUpdateListener { updatedAnimation ->
            setPadding(paddingLeft, updatedAnimation.animatedValue as Int, paddingRight, paddingBottom)
        }
        interpolator = AccelerateDecelerateInterpolator()
        duration = animationDuration
    }.start()

    ValueAnimator.ofInt(paddingBottom, finalBottomPadding).apply {
        addUpdateListener { updatedAnimation ->
            setPadding(paddingLeft, paddingTop, paddingRight, updatedAnimation.animatedValue as Int)
        }
        interpolator = AccelerateDecelerateInterpolator()
        duration = animationDuration
    }.start()
}
