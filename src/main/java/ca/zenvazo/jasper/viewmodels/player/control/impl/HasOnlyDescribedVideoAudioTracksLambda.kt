/*
 * True only when there is at least one audio track and every track is described video; an empty
 * list gives false.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack

internal class HasOnlyDescribedVideoAudioTracksLambda : Function1<List<JasperPlayerTrack.Audio>, Boolean> {
    override fun invoke(audioTracks: List<JasperPlayerTrack.Audio>): Boolean {
        return audioTracks.isNotEmpty() && audioTracks.all { it.isDescribedVideo }
    }

}
