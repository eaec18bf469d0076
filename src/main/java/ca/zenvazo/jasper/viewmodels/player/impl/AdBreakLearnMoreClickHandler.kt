/*
 * Handles a Learn more tap by pausing playback, reporting the ad click-through, notifying the
 * action delegate and then recording the user interaction.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType

internal class AdBreakLearnMoreClickHandler(
    private val viewModel: JasperPlayerAdOverlayViewModelImpl
) : ((Any?) -> Unit) {
    override fun invoke(it: Any?) {
        viewModel.player.pause()
        // The action argument must be a Boolean, because any other value makes this cast throw.
        viewModel.player.onAdClickThrough(it as Boolean)
        viewModel.actionDelegate.onPlayerInteraction()
        viewModel.player.onUserInteraction(
            JasperUserInteractionType.VIDEO_AD_LEARN_MORE.toUserInteraction()
        )
    }
}
