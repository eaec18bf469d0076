/*
 * A fullscreen Cast panel that shows the episode overlay, bound to the view model of
 * JasperCastEpisodesViewModelController, and acts as that controller's navigation delegate. The
 * overlay is bound when the view is created and unbound in onDestroy. Closing notifies the
 * optional panelDidCloseListener and then pops the activity's back stack. The listener is cleared
 * in onDestroy so it cannot be called after the fragment is destroyed.
 */
package ca.zenvazo.jasper.common.cast

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.common.base.BaseViewModelFragment
import ca.zenvazo.jasper.common.ui.overlay.EpisodeOverlayStyle
import ca.zenvazo.jasper.databinding.JasperCastEpisodesSelectorFragmentBinding
import ca.zenvazo.jasper.viewmodels.cast.JasperCastEpisodeNavigationDelegate
import ca.zenvazo.jasper.viewmodels.cast.JasperCastEpisodesViewModelController
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel
import com.dralanor.trikot.viewmodels.getViewModelController

class JasperCastEpisodesSelectorFragment : BaseViewModelFragment<JasperCastEpisodeNavigationDelegate, JasperEpisodeOverlayViewModel>(),
    JasperCastEpisodeNavigationDelegate {

    override val viewModelController: JasperCastEpisodesViewModelController by lazy {
        getViewModelController(this, JasperBootstrap.viewModelControllerFactory, JasperCastEpisodesViewModelController::class)
    }

    override val binding: JasperCastEpisodesSelectorFragmentBinding by lazy {
        JasperCastEpisodesSelectorFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Assigned by the code that shows the panel. While it is null, close only pops the back stack.
     */
    internal var panelDidCloseListener: PanelDidCloseListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState).also {
            binding.episodeOverlay.bind(viewModelController.viewModel, EpisodeOverlayStyle.FULLSCREEN, lifecycleOwnerWrapper)
            // Reports orientation once, from the configuration at view creation: true only for
            // landscape, false for portrait or an undefined orientation.
            viewModelController.onOrientationChanged(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        }

    override fun onDestroy() {
        binding.episodeOverlay.unbind()
        panelDidCloseListener = null
        super.onDestroy()
    }

    override fun close() {
        panelDidCloseListener?.panelDidClose()
        activity?.supportFragmentManager?.popBackStack()
    }
}
