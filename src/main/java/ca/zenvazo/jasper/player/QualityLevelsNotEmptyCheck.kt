package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperQualityLevel

/**
 * Checks if a list of JasperQualityLevels is not empty.
 *
 * @return True if the list of quality levels is not empty, false otherwise.
 */
internal object QualityLevelsNotEmptyCheck : (List<JasperQualityLevel>) -> Boolean {
    override fun invoke(qualityLevels: List<JasperQualityLevel>) = qualityLevels.isNotEmpty()
}
