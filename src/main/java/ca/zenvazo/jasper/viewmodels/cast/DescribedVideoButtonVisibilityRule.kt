/*
 * Decides from a five-value tuple whether to hide the described-video button: the brand
 * configuration, the current state and three flags.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.isDescribedVideoEnabled
import ca.zenvazo.jasper.cast.JasperDescribedVideoState
import com.dralanor.trikot.streams.reactive.processors.NTuple5

// Returns true when the described video button must be hidden.
internal object DescribedVideoButtonVisibilityRule :
    (NTuple5<JasperBrandConfiguration, JasperDescribedVideoState, Boolean, Boolean, Boolean>) -> Boolean {
    override fun invoke(it: NTuple5<JasperBrandConfiguration, JasperDescribedVideoState, Boolean, Boolean, Boolean>): Boolean {
        // The three Booleans are unpacked by position only. The button shows only when all three
        // are false, the player enables described video, apiConfiguration is non-null with
        // usePlaybackEndpoint true, and the state is not UNAVAILABLE; for example, ACTIVE with
        // second true gives true.
        val (configuration, state, first, second, third) = it
        return !(configuration.playerConfiguration.isDescribedVideoEnabled() &&
            configuration.apiConfiguration?.usePlaybackEndpoint == true &&
            state != JasperDescribedVideoState.UNAVAILABLE && !first && !third && !second)
    }
}
