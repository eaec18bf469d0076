/*
 * Runs the wrapped completion when invoked, and does nothing if it is null.
 */
package ca.zenvazo.jasper.player

internal class SeekCompletionAction(
    private val completion: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        completion?.invoke()
    }
}
