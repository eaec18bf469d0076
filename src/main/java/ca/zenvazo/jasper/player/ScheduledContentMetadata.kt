/*
 * Attaches the live schedule held at construction to the content metadata inside each CAPI
 * metadata it maps. The optional is unwrapped on every call, so an empty optional passes null to
 * withSchedule.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.JasperLiveSchedule
import ca.zenvazo.jasper.player.models.JasperCapiContentMetadata
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.utils.JasperOptional

internal class ScheduledContentMetadata(
    private val schedule: JasperOptional<JasperLiveSchedule>,
) : (
    JasperCapiContentMetadata,
) -> JasperContentMetadata {
    override fun invoke(it: JasperCapiContentMetadata): JasperContentMetadata = it.contentMetadata.withSchedule(schedule.value)
}
