/*
 * Holds the displayed download state for one contentId and decides what a click does. It copies
 * state from OdlActionModel but forces OdlStateDownload when the user is not authorized. It routes
 * onViewClick to a sign-in request, startDownload, nothing, or a confirmation step.
 */
package awl.application.v4.odl.action

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import awl.application.AwlApplication
import awl.application.v4.odl.OdlState
import awl.application.v4.odl.OdlStateDownload
import awl.application.v4.odl.OdlStateProcessing
import awl.application.v4.session.AuthManager
import javax.inject.Inject

class OdlActionViewModel(
    private val model: OdlActionModel,
    lifecycleOwner: LifecycleOwner,
    private val contentId: Int
) {

    @Inject
    lateinit var authManager: AuthManager

    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> = _progress

    /**
     * Starts as OdlStateDownload so observers have a value before the model reports one.
     */
    private val _state = MutableLiveData<OdlState>().apply {
        value = OdlStateDownload
    }

    private val _onSignInRequired = MutableLiveData<Unit>()
    val onSignInRequired: LiveData<Unit> = _onSignInRequired

    private val _dialogDissmissObserver = MutableLiveData<Unit>()
    val dialogDismissObserver: LiveData<Unit> = _dialogDissmissObserver

    val state: LiveData<OdlState> = _state

    val onViewClick = MutableLiveData<Unit>()

    init {
        // Injection has to run before the observers below, because their callbacks read
        // authManager.
        AwlApplication.bondComponent.injectOdlActionViewModel(this)

        // Unauthorized users always see OdlStateDownload, whatever the model reports.
        model.addStateObserver(contentId, lifecycleOwner) { commonOdlState ->
            if (!authManager.isAuthorized())
                _state.value = OdlStateDownload
            else
                _state.value = commonOdlState
        }

        model.addDialogObserver(lifecycleOwner) {
            _dialogDissmissObserver.value = Unit
        }

        // Authorization is checked first, so unauthorized clicks never reach the model. For
        // Processing, the view's clicks stay off until the next state or dialog event.
        onViewClick.observe(lifecycleOwner) {
            if (!authManager.isAuthorized())
                _onSignInRequired.value = Unit
            else if (_state.value is OdlStateDownload)
                model.startDownload(contentId)
            else if (_state.value is OdlStateProcessing) {
                // do nothing
            } else
                model.doUserConfirmation(contentId)
        }
    }
}
