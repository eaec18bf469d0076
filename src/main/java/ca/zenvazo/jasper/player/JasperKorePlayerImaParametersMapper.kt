/*
 * Builds IMA parameters from optional configuration JSON, with the first argument always null and
 * the JSON passed as null when absent.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperIMAParameters
import ca.zenvazo.jasper.utils.JasperOptional

private object JasperKorePlayerImaParametersMapper : (JasperOptional<String>) -> JasperIMAParameters {
    override fun invoke(googleConfigurationJson: JasperOptional<String>): JasperIMAParameters =
        JasperIMAParameters(null, googleConfigurationJson.value)
}
