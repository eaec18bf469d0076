/*
 * Builds a stream of related content items for whatever is currently playing. If the brand
 * configuration enables the feature, each streaming request from the playback session triggers a
 * lookup of its content item. The lookup then reads that item's media related collections and
 * loads the first collection's contents, or falls back to the content's own related contents when
 * there are none. Because of switchMap, a new playback request or UI language replaces any lookup
 * still in flight. Errors become an error state carrying an empty list.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.api.capi.repositories.CapiRepository
import ca.zenvazo.jasper.api.capi.usecase.CapiUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperContentUseCase
import ca.zenvazo.jasper.api.capi.usecase.RelatedContentUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.playbackRequest
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.mapToDataState
import ca.zenvazo.jasper.utils.switchMapDataState
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorReturn
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

internal class RelatedContentUseCaseImpl(
    private val playerConfiguration: JasperPlayerConfiguration,
    private val brandPlayerConfiguration: JasperBrandPlayerConfiguration?,
    private val contentUseCase: JasperContentUseCase,
    private val capiRepository: CapiRepository,
    private val uiLanguage: Publisher<JasperLanguage>
) : RelatedContentUseCase, CapiUseCase {

    override fun fetchRelatedContentItems(
        currentPlaybackSession: BehaviorSubject<JasperPlaybackSession>
    ): Publisher<DataState<List<JasperContentItem>, Throwable>> {
        // A null brand configuration counts as disabled, and consecutive states that compare equal
        // are emitted only once.
        return fetchRelatedContentItems(
            brandPlayerConfiguration?.relatedContentEnabled ?: false,
            currentPlaybackSession
        ).distinctUntilChanged()
    }

    private fun fetchRelatedContentItems(
        relatedContentEnabled: Boolean,
        currentPlaybackSession: BehaviorSubject<JasperPlaybackSession>
    ): Publisher<DataState<List<JasperContentItem>, Throwable>> {
        // When disabled, the session is never subscribed to and the shared single empty-list
        // publisher is returned.
        if (!relatedContentEnabled) return EMPTY_CONTENT_LIST

        // Each new playback request switches to a fresh lookup, dropping the one for the previous
        // request.
        return currentPlaybackSession.playbackRequest().filterValue().switchMap { currentPlaybackRequest ->
            when (val streamingRequest = currentPlaybackRequest.asStreamingRequest()) {
                // Requests that are not streaming requests yield an empty list rather than an
                // error.
                null -> EMPTY_CONTENT_LIST
                else -> getRelatedContents(
                    streamingRequest.contentId,
                    playerConfiguration.destinationCode,
                    streamingRequest.location
                )
            }
        }
    }

    fun getRelatedContents(
        contentId: String,
        destinationCode: String,
        location: JasperLocation?
    ): Publisher<DataState<List<JasperContentItem>, Throwable>> {

        // Every JasperContentItem field is requested, so related items come back as fully
        // populated as the item itself; this is built once and reused when the language changes.
        val include = buildInclude(JasperContentItem.Fields.values())

        // A UI language change restarts the whole chain, so related items are refetched in the new
        // language.
        return uiLanguage.switchMap { uiLanguage ->
            fetchContentItem(contentId, destinationCode, location)
                .switchMapDataState { content ->
                    content.media?.id?.let { mediaId ->
                        getRelatedFromRelatedCollections(mediaId, uiLanguage, destinationCode, contentId, include)
                    } ?: DataState.data<List<JasperContentItem>, Throwable>(emptyList()).just()
                }
        }.onErrorReturn { error ->
            JasperLogger.getInstance().d(TAG, "Unable to fetch content item with id $contentId")
            // Failures from any stage in this chain end up here as an error state whose fallback
            // value is an empty list.
            DataState.error(error, emptyList())
        }
    }

    /**
     * A null location sends no encrypted location to the content lookup.
     */
    private fun fetchContentItem(contentId: String, destinationCode: String, location: JasperLocation?): Publisher<DataState<JasperContentItem, Throwable>> {
        return contentUseCase.fetchContentById(contentId, destinationCode, location?.encryptedLocation)
    }

    internal fun getRelatedFromRelatedCollections(
        mediaId: String,
        uiLanguage: JasperLanguage,
        destinationCode: String,
        contentId: String,
        include: String
    ): Publisher<DataState<List<JasperContentItem>, Throwable>> {
        // Only the first related collection is used; any others are ignored.
        return capiRepository.getRelatedCollections(mediaId, uiLanguage, destinationCode).switchMap { relatedCollections ->

            // Use the first related collection of the media; if there is none,
            // fall back to the related contents of the content id.

            if (relatedCollections.items.isEmpty()) {
                capiRepository.getRelatedContents(
                    contentId,
                    uiLanguage,
                    destinationCode,
                    include,
                    listOf("\$page" to DEFAULT_PAGE_INDEX, "\$top" to DEFAULT_PAGE_SIZE)
                )
            } else {
                capiRepository.getCollectionContents(
                    relatedCollections.items[0].id,
                    uiLanguage,
                    destinationCode,
                    include,
                    listOf("\$page" to DEFAULT_PAGE_INDEX, "\$top" to DEFAULT_PAGE_SIZE)
                )
            }
        }.map { it.items }.mapToDataState()
    }

    companion object {
        private const val TAG = "RelatedContentUseCaseImpl"

        /**
         * A single shared publisher that emits one data state holding an empty list, reused for
         * every disabled or non-streaming case.
         */
        private val EMPTY_CONTENT_LIST = DataState.data<List<JasperContentItem>, Throwable>(emptyList()).just()

        /**
         * Paging values are strings because they are sent as query parameters; together they
         * request the first page of six items.
         */
        private const val DEFAULT_PAGE_INDEX = "1"
        private const val DEFAULT_PAGE_SIZE = "6"
    }
}
