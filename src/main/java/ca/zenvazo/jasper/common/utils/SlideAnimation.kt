/*
 * Enter and exit animation resources used by setCustomSlideAnimation.
 */
package ca.zenvazo.jasper.common.utils

import ca.zenvazo.jasper.R

enum class SlideAnimation(
        val slideIn: Int,
        val slideOut: Int
) {
    FROM_BOTTOM(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom)
}
