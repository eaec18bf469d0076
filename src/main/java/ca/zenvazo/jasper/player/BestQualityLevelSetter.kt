package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.JasperVideoQuality
import ca.zenvazo.jasper.utils.JasperQualityLevelUtils

/**
 * Sets the best quality level for video playback based on the preferred video quality.
 *
 * @param videoQuality Preferred video quality for playback
 * @param player Instance of the KorePlayer for setting quality level
 */
internal class BestQualityLevelSetter(
    private val videoQuality: JasperVideoQuality,
    private val player: JasperKorePlayer
) : (List<JasperQualityLevel>) -> Unit {
    override fun invoke(qualityLevels: List<JasperQualityLevel>) {
        JasperQualityLevelUtils
            .getBestQualityLevelFromVideoQuality(qualityLevels, videoQuality)
            ?.let { player.setQualityLevel(it) }
    }
}
