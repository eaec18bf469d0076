/*
 * Runs the optional end callback if given; otherwise does nothing.
 */
package ca.zenvazo.jasper.viewmodels.player

internal class CloseBannerAdAction(
    private val onAnimationEnd: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onAnimationEnd?.invoke()
    }
}
