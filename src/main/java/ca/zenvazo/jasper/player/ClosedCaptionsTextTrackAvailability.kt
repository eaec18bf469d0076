/*
 * Returns true when any track in the list is a text track. An empty list gives false.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack

internal object ClosedCaptionsTextTrackAvailability : (
    List<JasperPlayerTrack>,
) -> Boolean {
    override fun invoke(tracks: List<JasperPlayerTrack>): Boolean = tracks.any { it is JasperPlayerTrack.Text }
}
