/*
 * Reads whether closed captions are enabled from the brand's player configuration; a missing
 * player configuration hands a null closed-captions value to isEnabled.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.isEnabled

internal object ClosedCaptionsEnabledMapper : (JasperBrandConfiguration) -> Boolean {
    override fun invoke(brandConfiguration: JasperBrandConfiguration): Boolean {
        return brandConfiguration.playerConfiguration?.closedCaptions.isEnabled()
    }
}
