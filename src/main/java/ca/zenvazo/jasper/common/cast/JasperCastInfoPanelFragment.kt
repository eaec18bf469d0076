/*
 * A fullscreen Cast panel that shows the info overlay, bound to the view model of
 * JasperCastInfoViewModelController, and serves as that controller's navigation delegate. On view
 * creation it binds the overlay and reports whether the current orientation is landscape.
 * onDestroy clears panelDidCloseListener before unbinding the overlay. close notifies the listener
 * first and then pops the activity's back stack.
 */
package ca.zenvazo.jasper.common.cast

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.common.base.BaseViewModelFragment
import ca.zenvazo.jasper.common.ui.overlay.InfoOverlayStyle
import ca.zenvazo.jasper.databinding.JasperCastInfoPanelFragmentBinding
import ca.zenvazo.jasper.viewmodels.cast.JasperCastInfoNavigationDelegate
import ca.zenvazo.jasper.viewmodels.cast.JasperCastInfoViewModelController
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel
import com.dralanor.trikot.viewmodels.getViewModelController

class JasperCastInfoPanelFragment : BaseViewModelFragment<JasperCastInfoNavigationDelegate, JasperInfoOverlayViewModel>(),
    JasperCastInfoNavigationDelegate {

    override val viewModelController: JasperCastInfoViewModelController by lazy {
        getViewModelController(this, JasperBootstrap.viewModelControllerFactory, JasperCastInfoViewModelController::class)
    }

    override val binding: JasperCastInfoPanelFragmentBinding by lazy {
        JasperCastInfoPanelFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Remains null unless the code that shows the panel assigns it. Nulling it in onDestroy stops
     * later close calls from reaching it.
     */
    internal var panelDidCloseListener: PanelDidCloseListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState).also {
            binding.infoOverlay.bind(viewModelController.viewModel, InfoOverlayStyle.FULLSCREEN, lifecycleOwnerWrapper)
            viewModelController.onOrientationChanged(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        }

    override fun onDestroy() {
        panelDidCloseListener = null
        binding.infoOverlay.unbind()
        super.onDestroy()
    }

    /**
     * With no attached activity, only the listener is called and nothing is popped.
     */
    override fun close() {
        panelDidCloseListener?.panelDidClose()
        activity?.supportFragmentManager?.popBackStack()
    }
}
