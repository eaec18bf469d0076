/*
 * Adds a remote action, typed to generic TV remote actions, on top of the blackout overlay
 * contract.
 */
package ca.zenvazo.jasper.viewmodels.player.blackout

import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction

interface JasperTvBlackoutOverlayViewModel : JasperBlackoutOverlayViewModel {
    val remoteAction: JasperViewModelTvAction<JasperTvGenericRemoteAction>
}
