/*
 * Maps the playing state to play/pause images. True selects the pause images and false the play
 * images, each given as a default and highlighted pair in a StateSelector. As an object, a single
 * shared instance serves every caller.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.resource.JasperImageResource
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

internal object PlayPauseImageMapper : (Boolean) -> (StateSelector<TrikotImageResource>) {
    override fun invoke(isPlaying: Boolean): StateSelector<TrikotImageResource> {
        return if (isPlaying) {
            StateSelector(JasperImageResource.PAUSE_BUTTON, JasperImageResource.PAUSE_BUTTON_HIGHLIGHTED)
        } else {
            StateSelector(JasperImageResource.PLAY_BUTTON, JasperImageResource.PLAY_BUTTON_HIGHLIGHTED)
        }
    }
}
