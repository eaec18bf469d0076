package ca.zenvazo.jasper.common.utils

import android.view.animation.Animation

/**
 * An animation listener whose callbacks do nothing, so a caller overrides only the ones it needs.
 */
open class JasperAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) = Unit

    override fun onAnimationRepeat(animation: Animation) = Unit
}
