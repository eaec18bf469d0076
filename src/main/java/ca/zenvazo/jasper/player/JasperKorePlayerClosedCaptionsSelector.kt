/*
 * Predicate that is true for every text track except the shared JasperPlayerTrack.Text.none value.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack

private object JasperKorePlayerClosedCaptionsSelector : (JasperPlayerTrack.Text) -> Boolean {
    override fun invoke(it: JasperPlayerTrack.Text): Boolean = it != JasperPlayerTrack.Text.none
}
