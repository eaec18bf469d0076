package ca.zenvazo.jasper.viewmodels.player.blackout.impl

import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.player.blackout.JasperTvBlackoutOverlayViewModel
import com.dralanor.trikot.kword.I18N
import org.reactivestreams.Publisher

/**
 * The blackout overlay on TV, where there is no back button to tap: the remote's BACK key leaves
 * the player instead. Other keys are left unhandled.
 */
class JasperTvBlackoutOverlayViewModelImpl(
    i18N: I18N,
    blackout: Publisher<JasperBlackout>,
    shouldShowBackButton: Publisher<Boolean>,
    navigateBackBlock: () -> Unit
) : JasperBlackoutOverlayViewModelImpl(i18N, blackout, shouldShowBackButton, navigateBackBlock),
    JasperTvBlackoutOverlayViewModel {

    override val remoteAction: JasperViewModelTvAction<JasperTvGenericRemoteAction> =
        JasperViewModelTvAction { action ->
            when (action) {
                JasperTvGenericRemoteAction.BACK -> {
                    navigateBackBlock()
                    true
                }
                else -> false
            }
        }
}
