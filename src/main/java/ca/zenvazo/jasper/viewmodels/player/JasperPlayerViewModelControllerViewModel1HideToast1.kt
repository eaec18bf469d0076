package ca.zenvazo.jasper.viewmodels.player

/**
 * Only runs the optional animation end callback; with null it does nothing.
 */
internal class JasperPlayerViewModelControllerViewModel1HideToast1(private val onAnimationEnd: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        this.onAnimationEnd?.invoke()
    }
}
