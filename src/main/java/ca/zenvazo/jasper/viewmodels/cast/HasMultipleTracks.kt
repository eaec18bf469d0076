/*
 * Joins the audio tracks and then the text tracks into one list. It returns that list, not a
 * Boolean, and two empty lists give an empty list.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import kotlin.Pair

internal object HasMultipleTracks : (Pair<List<JasperPlayerTrack.Audio>, List<JasperPlayerTrack.Text>>) -> List<JasperPlayerTrack> {
    override fun invoke(it: Pair<List<JasperPlayerTrack.Audio>, List<JasperPlayerTrack.Text>>): List<JasperPlayerTrack> =
        it.first + it.second
}
