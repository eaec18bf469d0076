/*
 * Describes the TV end screen as a group of view models: a background image, back and replay
 * buttons each paired with a tooltip label, and a channel for remote-control actions on the
 * overlay.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.viewmodels.base.JasperTvEndScreenOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface JasperTvEndScreenViewModel: ViewModel {

    val backgroundImage: ImageViewModel

    val backButton: ButtonViewModel

    val replayButton: ButtonViewModel

    val backButtonTooltip: LabelViewModel

    val replayButtonTooltip: LabelViewModel

    val remoteAction: JasperViewModelTvAction<JasperTvEndScreenOverlayRemoteAction>
}
