/*
 * Builds the content metadata state from three inputs: CAPI metadata, an optional live schedule
 * and optional custom metadata. When a schedule is present, it is attached to the content
 * metadata. Otherwise the content metadata is taken as it is. Custom metadata, when present, is
 * applied in a second mapping step, so its values are layered over both paths.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.JasperLiveSchedule
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.player.models.JasperCapiContentMetadata
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData

internal object ContentMetadataCombiner :
    (
        Triple<
            DataState<JasperCapiContentMetadata, Throwable>,
            JasperOptional<JasperLiveSchedule>,
            JasperOptional<JasperCustomMetadata>,
        >,
    ) -> DataState<JasperContentMetadata, Throwable> {
    override fun invoke(it: Triple<DataState<JasperCapiContentMetadata, Throwable>, JasperOptional<JasperLiveSchedule>, JasperOptional<JasperCustomMetadata>>): DataState<JasperContentMetadata, Throwable> {
        val (capiMetadata, schedule, customMetadata) = it

        // Presence is decided by the optional's value, so an optional that wraps null takes the
        // unscheduled branch.
        val contentMetadata: DataState<JasperContentMetadata, Throwable> = if (schedule.value != null) {
            capiMetadata.mapData(ScheduledContentMetadata(schedule))
        } else {
            capiMetadata.mapData(ContentMetadataSelector)
        }

        // With no custom metadata, the state from the schedule step is returned unchanged.
        return customMetadata.value?.let {
            contentMetadata.mapData(CustomMetadataOverride(it))
        } ?: contentMetadata
    }
}
