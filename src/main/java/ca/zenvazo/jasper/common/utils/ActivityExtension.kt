/*
 * Applies a SlideAnimation to a fragment transaction, animating only enter and pop-exit.
 */
package ca.zenvazo.jasper.common.utils

import androidx.fragment.app.FragmentTransaction

fun FragmentTransaction.setCustomSlideAnimation(
        animation: SlideAnimation
): FragmentTransaction {
    return this.apply {
        setCustomAnimations(animation.slideIn, 0, 0, animation.slideOut)
    }
}
