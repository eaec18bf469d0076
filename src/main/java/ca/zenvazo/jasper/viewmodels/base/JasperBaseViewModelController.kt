package ca.zenvazo.jasper.viewmodels.base

import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * JasperBaseViewModelController
 *
 * A base view model controller implementation that contains functionality common to all view model controllers.
 */
abstract class JasperBaseViewModelController<ND : JasperNavigationDelegate, VM : ViewModel> :
    androidx.lifecycle.ViewModel() {

    //region delegates

    var navigationDelegate: ND? by weakAtomicReference()

    var focusDelegate: JasperFocusDelegate? by weakAtomicReference()

    //endregion

    //region Main view model

    abstract val viewModel: VM

    //endregion

    //region Presentation variables

    private var presentationCount: Int by atomic(0)
    /**
     * True both before the first onPresented call (count 0) and right after it (count 1); false
     * from the second call on.
     */
    protected fun isFirstPresentation() = presentationCount <= 1

    //endregion

    //region Cancellables

    val cancellableManager = CancellableManager()

    //endregion

    open fun onPresented() {
        // Overrides must call super, or isFirstPresentation stays true forever.
        presentationCount++
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels everything registered on this manager once the controller is discarded.
        cancellableManager.cancel()
    }
}
