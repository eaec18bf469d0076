/*
 * Declares the up-next overlay as a tree of child view models: labels for title, subtitle and
 * playing-in text, a thumbnail, close, play and sign-in buttons, a card container and a
 * remaining-time progress view. Remote handling is split by platform, with tvOS accept and reject
 * buttons and a TV reject button with a tooltip.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext

import ca.zenvazo.jasper.viewmodels.base.JasperTvUpNextOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.player.upnext.progress.ProgressViewModel

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface UpNextOverlayViewModel : ViewModel {
    val thumbnailImage: ImageViewModel
    val contentTitleLabel: LabelViewModel
    val remoteAction: JasperViewModelTvAction<JasperTvUpNextOverlayRemoteAction>
    val playingInLabel: LabelViewModel
    val contentSubtitleLabel: LabelViewModel
    val closeButton: ButtonViewModel
    val playButton: ButtonViewModel
    val signInButton: ButtonViewModel
    val cardContainer: JasperUpNextCardContainerViewModel

    // tvOS Remote
    val tvosRejectButton: ButtonViewModel
    /**
     * Unlike the other buttons, accept also carries a tvOS action with its dismiss flag.
     */
    val tvosAcceptButton: JasperUpNextTvosButton

    // TV Remote
    val tvRejectButton: ButtonViewModel
    val tvRejectButtonTooltip: LabelViewModel

    // Progress Timer
    val remainingTimeProgress: ProgressViewModel
}
