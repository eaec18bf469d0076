/*
 * Picks the selected text track from a track state and a list of text tracks, falling back to
 * Text.none.
 */
package ca.zenvazo.jasper.common.cast

import ca.zenvazo.jasper.JasperTrackState
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack

internal object SelectedTextTrackMapper : (
    Pair<JasperTrackState, List<JasperPlayerTrack.Text>>
) -> JasperPlayerTrack.Text {
    override fun invoke(pair: Pair<JasperTrackState, List<JasperPlayerTrack.Text>>): JasperPlayerTrack.Text {
        val (trackState, textTracks) = pair

        // None, or an inactive Available state, gives Text.none. Only an active state searches the
        // list.
        return when (trackState) {
            is JasperTrackState.None -> JasperPlayerTrack.Text.none
            is JasperTrackState.Available -> {
                if (trackState.active) {
                    // Returns the first track whose trackId equals the state id; duplicates after
                    // it are ignored and no match gives none.
                    textTracks.firstOrNull { it.trackId == trackState.id }
                        ?: JasperPlayerTrack.Text.none
                } else {
                    JasperPlayerTrack.Text.none
                }
            }
        }
    }
}
