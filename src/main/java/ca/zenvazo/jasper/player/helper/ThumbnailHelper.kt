/*
 * Produces a stream of thumbnail URLs for the current playback, preferring a non-empty thumbnail
 * on the streaming request over one looked up from content metadata. Each new playback request
 * value restarts the inner stream through switchMap, and the helper writes to the shared
 * isThumbnailOverridden subject to record which source won.
 */
package ca.zenvazo.jasper.player.helper

import ca.zenvazo.jasper.api.capi.usecase.ContentImageUseCase
import ca.zenvazo.jasper.player.models.JasperCapiContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

public class ThumbnailHelper(
    private val contentImageUseCase: ContentImageUseCase,
    private val isThumbnailOverridden: BehaviorSubject<Boolean>
) {
    public fun currentThumbnailImageUrl(
        playbackRequestDataState: Publisher<DataState<JasperPlaybackRequest, Throwable>>,
        capiContentMetadataDataState: Publisher<DataState<JasperCapiContentMetadata, Throwable>>
    ): Publisher<JasperOptional<String>> =
        playbackRequestDataState.filterValue().switchMap { playbackRequest ->
            val currentPlaybackRequestThumbnailUrl = playbackRequest.asStreamingRequest()?.thumbnailUrl.orEmpty()
            // A non-streaming request and a null thumbnailUrl both become empty through orEmpty,
            // so either one falls back to the metadata lookup.
            if (currentPlaybackRequestThumbnailUrl.isEmpty()) {
                isThumbnailOverridden.value = false
                currentThumbnailImageUrl(capiContentMetadataDataState)
            } else {
                isThumbnailOverridden.value = true
                just(JasperOptional(playbackRequest.asStreamingRequest()?.thumbnailUrl))
            }
        }

    public fun currentThumbnailImageUrl(capiContentMetadataDataState: Publisher<DataState<JasperCapiContentMetadata, Throwable>>): Publisher<JasperOptional<String>> =
        capiContentMetadataDataState.switchMap {
            // Only a Data state reaches the use case; every other state emits an empty optional,
            // so the thumbnail clears while metadata is loading or has failed.
            when (it) {
                is DataState.Data -> it.value.run {
                    contentImageUseCase.getThumbnailImageUrl(
                        contentMetadata.contentId,
                        manifestMetadata.destination,
                        null
                    )
                }
                else -> just(JasperOptional<String>(null))
            }
        }
}
