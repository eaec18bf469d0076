/*
 * Declares what an info overlay exposes to the view layer, all as label, image or button view
 * models. There are header elements (duration, thumbnail, close button), title and schedule
 * labels, a description section, rating and release-date labels with the two rating codes, and the
 * live channel logo and name. Only the thumbnail is declared mutable, so implementations can
 * change its image directly.
 */
package ca.zenvazo.jasper.viewmodels.player.info

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel

public interface JasperInfoOverlayViewModel : ViewModel {
    public val contentDuration: LabelViewModel
    public val thumbnailImage: MutableImageViewModel
    public val closeButton: ButtonViewModel

    public val overlayTitle: LabelViewModel
    public val contentTitle: LabelViewModel
    public val contentMainTitle: LabelViewModel
    public val contentSeriesSubtitle: LabelViewModel
    public val schedule: LabelViewModel

    public val descriptionTitle: LabelViewModel
    public val contentDescription: LabelViewModel

    public val ratingsTitle: LabelViewModel
    public val releaseDateTitle: LabelViewModel
    public val firstAirDate: LabelViewModel
    public val qfrCode: LabelViewModel
    public val agvotCode: LabelViewModel

    public val liveChannelLogo: ImageViewModel
    public val liveChannelName: LabelViewModel
}
