/*
 * Returns true when any audio track in the list is marked as described video. Non-audio tracks are
 * ignored.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack

internal object DescribedVideoAvailability : (
    List<JasperPlayerTrack>,
) -> Boolean {
    override fun invoke(tracks: List<JasperPlayerTrack>): Boolean = tracks.filterIsInstance<JasperPlayerTrack.Audio>().any { it.isDescribedVideo }
}
