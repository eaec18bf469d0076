package ca.zenvazo.jasper.viewmodels.player.seekbar

import com.dralanor.trikot.viewmodels.ImageViewModel

/**
 * TV variant of the tooltip that adds direction icons. In the implementation, each icon is shown
 * only while its matching direction is active.
 */
interface JasperTvSeekBarTooltipViewModel : JasperSeekBarTooltipViewModel {

    /**
     * The fastForwardIcon property represents the fast forward icon if the user is currently forwarding
     *
     * @see com.dralanor.trikot.viewmodels.ImageViewModel
     *
     * @return ImageViewModel
     */
    val fastForwardIcon: ImageViewModel

    /**
     * The rewindIcon property represents the rewind icon if the user is currently rewinding
     *
     * @see com.dralanor.trikot.viewmodels.ImageViewModel
     *
     * @return ImageViewModel
     */
    val rewindIcon: ImageViewModel
}
