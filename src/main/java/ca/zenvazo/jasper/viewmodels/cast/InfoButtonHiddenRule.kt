/*
 * Hides the info button when the player configuration reports the info overlay disabled; nothing
 * else is read.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.isInfoOverlayEnabled

internal object InfoButtonHiddenRule : (JasperBrandConfiguration) -> Boolean {
    override fun invoke(it: JasperBrandConfiguration) =
        !it.playerConfiguration.isInfoOverlayEnabled()
}
