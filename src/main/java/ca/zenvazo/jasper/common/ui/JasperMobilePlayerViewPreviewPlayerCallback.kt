/*
 * Function object that, given a brand configuration, asks the held player view to build its video
 * player from that configuration alone.
 */
package ca.zenvazo.jasper.common.ui

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration

internal class JasperMobilePlayerViewPreviewPlayerCallback(
    private val player: JasperMobilePlayerView
) : (JasperBrandConfiguration) -> Unit {

    override fun invoke(brandConfiguration: JasperBrandConfiguration) {
        player.createVideoPlayer(brandConfiguration)
    }

}
