/*
 * Wraps a callback; execute passes its context straight to it, and subclasses may override
 * execute.
 */
package ca.zenvazo.jasper.viewmodels.base

open class JasperViewModelAction<T>(
    private var action: (T) -> Unit
) {
    open fun execute(actionContext: T) {
        action(actionContext)
    }
}
