/*
 * Builds the list of content metadata shown for live related content. It only does so when the
 * brand player configuration has the live channel switcher enabled with a collection id, and only
 * while `isLive` is true. In that case it loads the first page of the collection in the current UI
 * language. It then wraps each item in `JasperContentMetadata` and, for items with a channel,
 * attaches that channel's live schedule before combining everything into one list. In every other
 * case it emits a data state holding an empty list.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.repositories.CapiRepository
import ca.zenvazo.jasper.api.capi.usecase.CapiUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperScheduleUseCase
import ca.zenvazo.jasper.api.capi.usecase.LiveRelatedContentUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.mapToDataState
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import ca.zenvazo.jasper.utils.switchMapDataState
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorReturn
import com.dralanor.trikot.streams.reactive.switchMap
import kotlinx.datetime.Clock
import org.reactivestreams.Publisher

class LiveRelatedContentUseCaseImpl(
    private val playerConfiguration: JasperPlayerConfiguration,
    private val brandPlayerConfiguration: JasperBrandPlayerConfiguration?,
    private val capiRepository: CapiRepository,
    private val uiLanguage: Publisher<JasperLanguage>,
    private val scheduleUseCase: JasperScheduleUseCase
) : LiveRelatedContentUseCase,
    CapiUseCase {

    override fun fetchLiveRelatedContentItems(
        isLive: Publisher<Boolean>
    ): Publisher<DataState<List<JasperContentMetadata>, Throwable>> {
        // The switcher configuration is read once when the method is called, not reactively.
        val collectionId = brandPlayerConfiguration?.liveChannelSwitcher?.collectionId
        // If the switcher is reported disabled or has no collection id, the method returns one
        // empty data state and never subscribes to `isLive`.
        if (brandPlayerConfiguration?.liveChannelSwitcher.isEnabled() == false || collectionId == null) return just(DataState.data(listOf()))

        // `distinctUntilChanged` stops repeated identical `isLive` values from restarting the
        // fetch. `switchMap` drops the previous inner stream whenever the value flips.
        return isLive
            .distinctUntilChanged()
            .switchMap { isLive ->
                if (isLive) {
                    // A change of UI language restarts the collection fetch and the schedule
                    // lookups in the new language.
                    uiLanguage.switchMap { uiLanguage ->
                        getCollectionContents(
                            collectionId,
                            uiLanguage,
                            playerConfiguration.destinationCode,
                            buildInclude(JasperContentItem.Fields.values())
                        )
                            .switchMapDataState { contentItemList -> contentMetadataWithLiveSchedules(contentItemList).mapToDataState() }
                    }
                        .onErrorReturn {
                            // A failure anywhere in the chain is logged and becomes an error state
                            // carrying an empty list, instead of an error signal sent downstream.
                            JasperLogger.getInstance().d(TAG, "Unable to fetch live related content items")
                            DataState.error(it, listOf())
                        }
                } else {
                    // When the stream is not live, no request is made and the list is empty.
                    just(DataState.data(listOf()))
                }
            }
    }

    private fun contentMetadataWithLiveSchedules(
        contentItemList: List<JasperContentItem>
    ) = contentItemList
        .map {
            // Each metadata value is built with an empty string and 0f. Items whose metadata has
            // no channel skip the schedule lookup and are emitted as they are.
            val metadata = JasperContentMetadata(it, "", 0f)
            // The schedule is looked up for a single instant, taken once from the current time. A
            // missing schedule value leaves the metadata unchanged. The liveSchedule setting falls
            // back to `DEFAULT` when the brand configuration or its liveSchedule is null.
            metadata.channel?.let { channel ->
                scheduleUseCase.fetchLiveSchedule(
                    channel,
                    playerConfiguration.destinationCode,
                    metadata.channelCode,
                    it.id,
                    just(Clock.System.now()),
                    brandPlayerConfiguration?.liveSchedule ?: JasperBrandPlayerLiveScheduleConfiguration.DEFAULT
                ).map { schedule -> schedule.value?.let { metadata.withSchedule(it) } ?: metadata }
            } ?: just(metadata)
        }
        .safeCombine()

    private fun getCollectionContents(
        collectionId: String,
        uiLanguage: JasperLanguage,
        destinationCode: String,
        include: String
    ): Publisher<DataState<List<JasperContentItem>, Throwable>> {
        // Only page "1" is requested. The escaped dollar sends the literal key `$page`, and only
        // the `items` of the response are kept.
        return capiRepository.getCollectionContents(
            collectionId,
            uiLanguage,
            destinationCode,
            include,
            listOf("\$page" to DEFAULT_PAGE_INDEX)
        ).map { it.items }.mapToDataState()
    }

    companion object {
        private const val DEFAULT_PAGE_INDEX = "1"
        private const val TAG = "LiveRelatedContentUseCaseImpl"
    }
}
