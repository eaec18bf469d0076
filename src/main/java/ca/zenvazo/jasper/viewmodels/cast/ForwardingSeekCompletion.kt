/*
 * Seek completion that calls the wrapped callback if one was given, and otherwise does nothing.
 */
package ca.zenvazo.jasper.viewmodels.cast

internal class ForwardingSeekCompletion constructor(
    private val completion: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        completion?.invoke()
    }
}
