/*
 * Small builder functions create Trikot view models and run a configuration block on each new
 * instance before returning it, so screens can declare buttons, labels and images inline.
 * actionIfVisible wraps a callback in a single-value action publisher that checks the view model's
 * hidden state each time the action fires.
 */
package ca.zenvazo.jasper.viewmodels

import ca.zenvazo.jasper.JasperButtonStyles
import ca.zenvazo.jasper.viewmodels.extensions.JasperMutableLabelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperStyledButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperStyledButtonViewModelImpl

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.simpleImageFlowProvider
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

import org.reactivestreams.Publisher

fun button(block: MutableButtonViewModel.() -> Unit): MutableButtonViewModel {
    return MutableButtonViewModel().apply {
        block()
    }
}

fun panelButton(comparableId: String, block: JasperPanelButtonViewModelImpl.() -> Unit): JasperPanelButtonViewModelImpl {
    return JasperPanelButtonViewModelImpl(comparableId).apply {
        block()
    }
}

fun label(block: MutableLabelViewModel.() -> Unit): MutableLabelViewModel {
    return MutableLabelViewModel().apply {
        block()
    }
}

fun labelButton(block: JasperMutableLabelButtonViewModel.() -> Unit): JasperMutableLabelButtonViewModel {
    return JasperMutableLabelButtonViewModel().apply {
        block()
    }
}

fun image(imageResource: TrikotImageResource): MutableImageViewModel {
    return MutableImageViewModel(simpleImageFlowProvider(imageResource = imageResource))
}

/**
 * Returns the implementation typed as the JasperStyledButtonViewModel interface, so callers see
 * only the interface once block has configured it.
 */
fun styledButton(style: JasperButtonStyles, block: JasperStyledButtonViewModelImpl.() -> Unit): JasperStyledButtonViewModel {
    val viewModel = JasperStyledButtonViewModelImpl(style)
    return viewModel.apply {
        block()
    }
}

fun ViewModel.actionIfVisible(block: (Any) -> Unit): Publisher<ViewModelAction> = just(ViewModelAction {
    // Each trigger turns hidden into a promise and, once it succeeds with false, passes the
    // action's argument to block; when hidden is true, the action does nothing.
    Promise.from(hidden).onSuccess { hidden ->
        if (!hidden) {
            block(it)
        }
    }
})
