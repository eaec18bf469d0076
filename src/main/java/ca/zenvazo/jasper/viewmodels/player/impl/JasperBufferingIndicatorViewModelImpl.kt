/*
 * Shows the buffering indicator only after content has started playing and while the player
 * reports buffering. Its accessibility flag is built from that visibility and from whether the
 * controls should be accessible.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

internal class JasperBufferingIndicatorViewModelImpl(
    playerState: Publisher<JasperPlayerState>,
    playerStartedPlayingContent: Publisher<Boolean>,
    controlsShouldBeAccessible: Publisher<Boolean>
) : MutableViewModel() {

    /**
     * The indicator stays hidden unless both conditions hold. Before content starts it stays
     * hidden even while buffering; once started, a buffering state gives hidden=false.
     */
    override var hidden: Publisher<Boolean> = playerStartedPlayingContent.safeCombine(playerState).map { (hasPlayerStartedPlayingContent, playerState) ->
        !hasPlayerStartedPlayingContent || !playerState.isBuffering()
    }

    /**
     * This reads the hidden stream declared above, so hidden must be initialised before this line.
     */
    override var isAccessibilityElement: Publisher<Boolean> = isAccessibilityElement(controlsShouldBeAccessible, hidden)
}
