/*
 * Builds preview metadata for a playback request, loading it again each time the UI language
 * emits. For each language it fetches the content item with every field included and pairs it with
 * a thumbnail URL. Live content that has a channel then gets the current live schedule attached.
 * The entry point uses switchMap, so a new language replaces the fetch begun for the previous one.
 * A null request gives an empty publisher for each language value.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.repositories.CapiRepository
import ca.zenvazo.jasper.api.capi.usecase.CapiUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperScheduleUseCase
import ca.zenvazo.jasper.api.capi.usecase.PreviewPlayerUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPreviewContentMetadata

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.Publishers

import kotlinx.datetime.Clock

import org.reactivestreams.Publisher

/**
 * The default schedule use case wraps a channel-affiliate schedule use case built on the same
 * repository, so callers that pass none still share one data source.
 */
class PreviewPlayerUseCaseImpl(
    private val capiRepository: CapiRepository,
    private val playerConfiguration: JasperPlayerConfiguration,
    private val brandConfiguration: JasperBrandConfiguration,
    private val scheduleUseCase: JasperScheduleUseCase = JasperScheduleUseCaseImpl(
        JasperChannelAffiliateScheduleUseCaseImpl(capiRepository)
    )
) : PreviewPlayerUseCase,
    CapiUseCase {

    companion object {
        const val OPTIMIZED_IMAGE_SIZE = 1920
    }

    override fun fetchPreviewContentMetadata(playbackRequest: JasperPlaybackRequest?): Publisher<JasperPreviewContentMetadata> {
        // Because of switchMap, each language emission drops the earlier inner fetch, and only
        // results for the latest language are emitted.
        return JasperBootstrap.uiLanguage.switchMap { language ->
            playbackRequest?.let { fetchPreviewContentMetadata(it, language) } ?: Publishers.empty()
        }
    }

    private fun fetchPreviewContentMetadata(
        playbackRequest: JasperPlaybackRequest,
        language: JasperLanguage
    ): Publisher<JasperPreviewContentMetadata> {
        // The include list is built from every JasperContentItem field, so the metadata built
        // below has whatever fields it reads.
        return capiRepository.getContentById(
            contentId = playbackRequest.contentId,
            language = language,
            destination = playerConfiguration.destinationCode,
            include = buildInclude(JasperContentItem.Fields.values())
        ).map { contentItem ->
            JasperPreviewContentMetadata(
                JasperContentMetadata(contentItem, "", 0f),
                getThumbnailUrl(playbackRequest, contentItem)
            )
        }.switchMap { previewContentMetadata ->
            val channel = previewContentMetadata.contentMetadata.channel
            // The schedule is fetched only when the item is live and has a channel; a live item
            // without a channel passes through unchanged.
            when {
                previewContentMetadata.contentMetadata.isLive && channel != null ->
                    fetchLiveSchedule(
                        channel,
                        previewContentMetadata
                    )

                else -> just(previewContentMetadata)
            }
        }
    }

    /**
     * The time is read once, when this method runs, and given as a single-value publisher. A brand
     * without its own live schedule settings uses the DEFAULT configuration.
     */
    private fun fetchLiveSchedule(
        channel: String,
        previewContentMetadata: JasperPreviewContentMetadata
    ): Publisher<JasperPreviewContentMetadata> =
        scheduleUseCase.fetchLiveSchedule(
            channel,
            destinationCode = playerConfiguration.destinationCode,
            channelCode = previewContentMetadata.contentMetadata.channelCode,
            contentId = previewContentMetadata.contentMetadata.contentId,
            currentTime = just(Clock.System.now()),
            liveScheduleConfiguration = brandConfiguration.playerConfiguration?.liveSchedule
                ?: JasperBrandPlayerLiveScheduleConfiguration.DEFAULT
        ).map {
            // An empty schedule result falls back to the unchanged metadata, so the preview still
            // emits without a schedule.
            it.value?.let { schedule ->
                previewContentMetadata.withSchedule(schedule)
            } ?: previewContentMetadata
        }

    // Prefers the streaming request's thumbnail, falling back to the content item's image
    private fun getThumbnailUrl(
        playbackRequest: JasperPlaybackRequest,
        contentItem: JasperContentItem
    ) = when {
        // A non-streaming request makes the safe call yield null, and an empty string counts as
        // missing too. Both cases take the content item's thumbnail.
        playbackRequest.asStreamingRequest()?.thumbnailUrl.isNullOrEmpty() -> contentItem.thumbnailImageUrl
        else -> playbackRequest.asStreamingRequest()?.thumbnailUrl
    }
}
