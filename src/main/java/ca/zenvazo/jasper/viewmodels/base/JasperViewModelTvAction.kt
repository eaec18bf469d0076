/*
 * Works like the plain action wrapper, but execute returns the callback's Boolean result to the
 * caller.
 */
package ca.zenvazo.jasper.viewmodels.base

open class JasperViewModelTvAction<T>(
    private var action: (T) -> Boolean
) {
    open fun execute(actionContext: T): Boolean {
        return action(actionContext)
    }
}
