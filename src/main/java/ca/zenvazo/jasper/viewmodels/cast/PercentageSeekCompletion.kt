/*
 * No-op completion callback; invoking it returns Unit and has no effect.
 */
package ca.zenvazo.jasper.viewmodels.cast

internal object PercentageSeekCompletion : () -> Unit {
    override fun invoke() = Unit
}
