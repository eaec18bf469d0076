/*
 * Declares what the cast remote overlay exposes to its view: content labels and images, control
 * buttons, a seek bar, a banner container, a cast message and a keyboard action.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.viewmodels.base.JasperKeyboardShortcut
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelAction
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/**
 * ViewModel contract for the Chromecast "remote control" overlay displayed
 * while the app is casting to a Google Cast receiver.
 */
interface JasperCastRemoteViewModel : ViewModel {
    val contentTitleLabel: LabelViewModel
    val contentSubtitleLabel: LabelViewModel
    val contentImage: ImageViewModel
    val contentImageBackground: ImageViewModel
    val describedVideoButton: ButtonViewModel
    val playPauseButton: ButtonViewModel
    val backwardButton: ButtonViewModel
    val forwardButton: ButtonViewModel
    /**
     * The seek bar uses its own view model type, not a button or label.
     */
    val seekbar: JasperSeekBarViewModel
    val closeButton: ButtonViewModel
    val closedCaptionsButton: ButtonViewModel
    val muteButton: ButtonViewModel
    /**
     * Unlike the label, image and button members, shimmer visibility is a stream, so the view must
     * subscribe and react to each emitted value rather than read it once.
     */
    val shouldShowShimmer: Publisher<Boolean>
    val languagesButton: ButtonViewModel
    val castMessage: LabelViewModel
    val infoButton: ButtonViewModel
    val episodesButton: ButtonViewModel
    val bannerContainer: JasperCastBannerContainer
    val keyboardAction: JasperViewModelAction<JasperKeyboardShortcut>
}
