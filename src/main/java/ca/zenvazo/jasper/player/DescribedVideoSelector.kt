/*
 * Tests a single audio track and returns true when it is marked as described video.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack

internal object DescribedVideoSelector : (
    JasperPlayerTrack.Audio,
) -> Boolean {
    override fun invoke(audio: JasperPlayerTrack.Audio): Boolean = audio.isDescribedVideo
}
