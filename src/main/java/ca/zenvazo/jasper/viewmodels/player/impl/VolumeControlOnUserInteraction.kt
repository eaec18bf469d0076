/*
 * Passes each user interaction unchanged to the ad overlay view model's onUserInteraction, adding
 * no filtering or state of its own.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction

internal class VolumeControlOnUserInteraction(private val viewModel: JasperPlayerAdOverlayViewModelImpl) : (JasperUserInteraction) -> Unit {

    override fun invoke(userInteraction: JasperUserInteraction) {
        viewModel.onUserInteraction(userInteraction)
    }
}
