/*
 * Only invokes the optional callback, if one was given, and changes no state.
 */
package ca.zenvazo.jasper.viewmodels.player

internal class HideToastAction(private val onAnimationEnd: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        this.onAnimationEnd?.invoke()
    }
}
