/*
 * Adapts a ViewModelAction into a plain function that calls its execute method.
 */
package ca.zenvazo.jasper.viewmodels.cast

import com.dralanor.trikot.viewmodels.properties.ViewModelAction

internal object ExecuteViewModelAction : (ViewModelAction) -> Unit {
    override fun invoke(it: ViewModelAction) {
        it.execute()
    }
}
