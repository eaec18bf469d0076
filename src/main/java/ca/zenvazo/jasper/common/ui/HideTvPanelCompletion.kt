/*
 * Wraps an optional callback as a function; invoking it does nothing when the callback is null.
 */
package ca.zenvazo.jasper.common.ui

internal class HideTvPanelCompletion(
    private val completion: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        completion?.invoke()
    }
}
