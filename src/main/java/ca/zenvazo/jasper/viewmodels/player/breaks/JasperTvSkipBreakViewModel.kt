/*
 * Declares what a TV skip-break screen observes: break state and button visibility arrive as
 * Boolean streams, while remote input is routed through a typed TV action.
 */
package ca.zenvazo.jasper.viewmodels.player.breaks

import ca.zenvazo.jasper.viewmodels.base.JasperTvSkipBreaksOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction

import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

interface JasperTvSkipBreakViewModel : ViewModel {
    val isCurrentlyInSkipBreak: Publisher<Boolean>
    val skipButton: JasperTvSkipBreaksButtonViewModel
    val hiddenButtonWithOverlayAndroidTv: Publisher<Boolean>

    val remoteAction: JasperViewModelTvAction<JasperTvSkipBreaksOverlayRemoteAction>
}
