/*
 * Declares what a platform view binds to for the compact cast controls. It exposes child view
 * models for the artwork, the text, play/pause and progress, and a banner container. Two
 * publishers carry values that change over time: the shimmer flag and the ad markers.
 */
package ca.zenvazo.jasper.viewmodels.cast.mini

import ca.zenvazo.jasper.viewmodels.cast.JasperCastBannerContainer
import ca.zenvazo.jasper.viewmodels.player.progressbar.JasperProgressBarViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarMarker

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

interface JasperCastMiniMediaControlsViewModel : ViewModel {

    val bannerContainer: JasperCastBannerContainer

    val container: ViewModel

    val contentImage: ImageViewModel

    val contentImageBackground: ImageViewModel

    val contentSubtitleLabel: LabelViewModel

    val contentTitleLabel: LabelViewModel

    val playPauseButton: ButtonViewModel

    val progressBarViewModel: JasperProgressBarViewModel

    /**
     * Emits whether the view should show its shimmer effect.
     */
    val shouldShowShimmer: Publisher<Boolean>

    /**
     * Emits lists of seekbar markers for ads, for the view to draw with the progress display.
     */
    val adMarkers: Publisher<List<JasperSeekBarMarker>>
}
