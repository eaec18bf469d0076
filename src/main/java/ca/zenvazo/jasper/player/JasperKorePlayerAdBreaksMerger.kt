/*
 * Chooses the ad breaks for playback: the first list of the pair wins whenever it has entries,
 * otherwise the second list is returned unmerged.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.ad.JasperAdBreak

internal object JasperKorePlayerAdBreaksMerger :
    (Pair<List<JasperAdBreak>, List<JasperAdBreak>>) -> List<JasperAdBreak> {

    override fun invoke(adBreakLists: Pair<List<JasperAdBreak>, List<JasperAdBreak>>): List<JasperAdBreak> {
        val (ssaiAdBreaks, adBreakList) = adBreakLists
        return ssaiAdBreaks.ifEmpty { adBreakList }
    }
}
