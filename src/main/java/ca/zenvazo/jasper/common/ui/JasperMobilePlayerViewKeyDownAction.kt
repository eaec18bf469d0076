/*
 * Adapts a ViewModelAction callback: each invocation executes the action with whatever object the
 * shared reference holds at that moment.
 */
package ca.zenvazo.jasper.common.ui

import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlin.jvm.internal.Ref

internal class JasperMobilePlayerViewKeyDownAction(
    private val keyboardActionContext: Ref.ObjectRef<Any>
) : (ViewModelAction) -> Unit {

    override fun invoke(action: ViewModelAction) {
        action.execute(keyboardActionContext.element)
    }

}
