/*
 * A fullscreen Cast panel that shows the language overlay, bound to the view model of
 * JasperCastLanguageViewModelController, and serves as that controller's navigation delegate.
 * Unlike the episode and info panels, it does not report orientation to its controller when the
 * view is created. onDestroy unbinds the overlay and drops panelDidCloseListener. close notifies
 * the listener and then pops the activity's back stack.
 */
package ca.zenvazo.jasper.common.cast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.common.base.BaseViewModelFragment
import ca.zenvazo.jasper.common.ui.overlay.LanguageOverlayStyle
import ca.zenvazo.jasper.databinding.JasperCastLanguageFragmentBinding
import ca.zenvazo.jasper.viewmodels.cast.JasperCastLanguageNavigationDelegate
import ca.zenvazo.jasper.viewmodels.cast.JasperCastLanguageViewModelController
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModel
import com.dralanor.trikot.viewmodels.getViewModelController

class JasperCastLanguageFragment : BaseViewModelFragment<JasperCastLanguageNavigationDelegate, JasperLanguageOverlayViewModel>(),
    JasperCastLanguageNavigationDelegate {

    override val viewModelController: JasperCastLanguageViewModelController by lazy {
        getViewModelController(this, JasperBootstrap.viewModelControllerFactory, JasperCastLanguageViewModelController::class)
    }

    override val binding: JasperCastLanguageFragmentBinding by lazy {
        JasperCastLanguageFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Optional callback for panel closing. It is set by the code that shows the panel and cleared
     * in onDestroy.
     */
    internal var panelDidCloseListener: PanelDidCloseListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState).also {
            binding.languageOverlay.bind(viewModelController.viewModel, LanguageOverlayStyle.FULLSCREEN, lifecycleOwnerWrapper)
        }

    override fun onDestroy() {
        binding.languageOverlay.unbind()
        panelDidCloseListener = null
        super.onDestroy()
    }

    /**
     * Notifies the listener before popping. If no activity is attached, only the listener is
     * called and nothing is popped.
     */
    override fun close() {
        panelDidCloseListener?.panelDidClose()
        activity?.supportFragmentManager?.popBackStack()
    }
}
