/*
 * Declares what a preview overlay exposes to a view: a background image, a play button with its
 * tooltip, a loading indicator and three title labels, all as read-only trikot view models.
 */
package ca.zenvazo.jasper.viewmodels.player.preview

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface JasperPreviewOverlayViewModel : ViewModel {
    val backgroundImage: ImageViewModel
    val playButtonTooltip: LabelViewModel
    val playButton: ButtonViewModel
    val loadingIndicator: ViewModel
    val contentTitle: LabelViewModel
    val contentMainTitle: LabelViewModel
    val contentSeriesSubtitle: LabelViewModel
}
