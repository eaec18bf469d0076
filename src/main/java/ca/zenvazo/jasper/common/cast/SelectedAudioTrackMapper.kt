/*
 * Picks the selected audio track from a track state and a list of audio tracks, falling back to
 * Audio.none.
 */
package ca.zenvazo.jasper.common.cast

import ca.zenvazo.jasper.JasperTrackState
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack

internal object SelectedAudioTrackMapper : (
    Pair<JasperTrackState, List<JasperPlayerTrack.Audio>>
) -> JasperPlayerTrack.Audio {
    override fun invoke(pair: Pair<JasperTrackState, List<JasperPlayerTrack.Audio>>): JasperPlayerTrack.Audio {
        val (trackState, audioTracks) = pair

        // None, and Available with active false, both give Audio.none; only an active Available
        // state searches the list.
        return when (trackState) {
            is JasperTrackState.None -> JasperPlayerTrack.Audio.none
            is JasperTrackState.Available -> {
                if (trackState.active) {
                    // First track whose trackId equals the state id: with ids "1","2" and state id
                    // "2", track "2" is returned; no match gives none.
                    audioTracks.firstOrNull { it.trackId == trackState.id }
                        ?: JasperPlayerTrack.Audio.none
                } else {
                    JasperPlayerTrack.Audio.none
                }
            }
        }
    }
}
