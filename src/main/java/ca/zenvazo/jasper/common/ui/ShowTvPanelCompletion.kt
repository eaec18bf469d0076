/*
 * Adapts an optional callback into a non-null function that runs it if present, else does nothing.
 */
package ca.zenvazo.jasper.common.ui

internal class ShowTvPanelCompletion(
    private val completion: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        completion?.invoke()
    }
}
