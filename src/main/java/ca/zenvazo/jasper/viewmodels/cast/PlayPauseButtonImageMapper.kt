/*
 * Picks the normal, highlighted and disabled images for the play/pause button from the same
 * (action, isLive) pair that the label and hint mappers read. The returned selector is keyed by
 * button state, so the view chooses among the images. For live playback, the stop images replace
 * the pause images.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.resource.JasperImageResource
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

internal object PlayPauseButtonImageMapper : (Pair<JasperCastPlayButtonAction, Boolean>) -> StateSelector<TrikotImageResource> {
    override fun invoke(it: Pair<JasperCastPlayButtonAction, Boolean>): StateSelector<TrikotImageResource> {
        val (action, isLive) = it

        return when (action) {
            JasperCastPlayButtonAction.PLAY -> StateSelector(
                normal = JasperImageResource.PLAY_BUTTON,
                highlighted = JasperImageResource.PLAY_BUTTON_HIGHLIGHTED,
                disabled = JasperImageResource.PLAY_BUTTON_DISABLED
            )
            // isLive only matters in this branch; PLAY and WATCH_AGAIN ignore it.
            JasperCastPlayButtonAction.PAUSE -> if (isLive) {
                StateSelector(
                    normal = JasperImageResource.STOP_BUTTON,
                    highlighted = JasperImageResource.STOP_BUTTON_HIGHLIGHTED,
                    disabled = JasperImageResource.STOP_BUTTON_DISABLED
                )
            } else {
                StateSelector(
                    normal = JasperImageResource.PAUSE_BUTTON,
                    highlighted = JasperImageResource.PAUSE_BUTTON_HIGHLIGHTED,
                    disabled = JasperImageResource.PAUSE_BUTTON_DISABLED
                )
            }
            // Only normal and highlighted are supplied, so what the disabled watch-again button
            // shows depends on StateSelector's handling of a missing state.
            JasperCastPlayButtonAction.WATCH_AGAIN -> StateSelector(
                normal = JasperImageResource.WATCH_AGAIN_BUTTON,
                highlighted = JasperImageResource.WATCH_AGAIN_BUTTON_HIGHLIGHTED
            )
        }
    }
}
