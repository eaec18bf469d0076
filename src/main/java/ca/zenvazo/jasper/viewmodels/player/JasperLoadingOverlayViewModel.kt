/*
 * Declares what a loading overlay view exposes: a loading indicator, a back button, a timeout
 * warning and a TV remote action.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.viewmodels.JasperLoadingTimeoutWarningViewModel
import ca.zenvazo.jasper.viewmodels.base.JasperTvLoadingOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface JasperLoadingOverlayViewModel : ViewModel {
    val loadingIndicator: ViewModel
    val backButton: ButtonViewModel
    val loadingTimeoutWarning: JasperLoadingTimeoutWarningViewModel
    /**
     * The remote action is typed to loading-overlay remote actions only, not the player-wide set.
     */
    val remoteAction: JasperViewModelTvAction<JasperTvLoadingOverlayRemoteAction>
}
