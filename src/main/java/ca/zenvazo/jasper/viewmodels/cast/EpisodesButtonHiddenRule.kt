/*
 * Returns true, hiding the episodes button, when the player configuration disables the episode
 * selector or the paired flag is false.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.isEpisodeSelectorEnabled
import kotlin.Pair

internal object EpisodesButtonHiddenRule : (Pair<JasperBrandConfiguration, Boolean>) -> Boolean {
    override fun invoke(it: Pair<JasperBrandConfiguration, Boolean>) =
        (!it.first.playerConfiguration.isEpisodeSelectorEnabled()) || !(it.second)
}
