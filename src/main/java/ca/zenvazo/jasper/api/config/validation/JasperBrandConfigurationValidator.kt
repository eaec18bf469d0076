/*
 * Declares a single check that reports whether a brand configuration is valid.
 */
package ca.zenvazo.jasper.api.config.validation

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration

interface JasperBrandConfigurationValidator {
    fun isValid(configuration: JasperBrandConfiguration): Boolean
}
