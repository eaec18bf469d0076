package ca.zenvazo.jasper.viewmodels.player.seekbar

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/**
 * Tooltip attached to the seekbar. tooltipType tells the view whether to present thumbnailImage or
 * only currentTimeLabel. cacheableImageUrls lists thumbnail images so the platform can cache them
 * before display.
 */
interface JasperSeekBarTooltipViewModel : ViewModel {
    /**
     * Stream of image urls from the trick play webvtt file, that should be cached.
     */
    val cacheableImageUrls: Publisher<List<String>>

    /**
     * The currentTimeLabel property represents the current tooltip time label
     *
     * @see com.dralanor.trikot.viewmodels.LabelViewModel
     */
    val currentTimeLabel: LabelViewModel

    /**
     * The thumbnailImage property represents the image view of the tooltip thumbnail.
     *
     * @see com.dralanor.trikot.viewmodels.ImageViewModel
     */
    val thumbnailImage: ImageViewModel

    /**
     * Type of tooltip.
     * Used to show the correct tooltip ui.
     */
    val tooltipType: Publisher<JasperSeekBarTooltipType>
}
