/*
 * Turns each list of playback requests into a shared stream of DataState results naming the
 * content item to offer next. A new request list restarts the pipeline. For that list it uses a
 * Promise made from the display type stream, then follows the session's current playback request
 * and recomputes only when that request changes. Offline requests use the next list entry
 * directly. Online requests ask the use case for the next entry, or for a proposal when there is
 * none, which can fall back to the first related item. Failures arrive as DataState errors
 * carrying an UpNextError cause.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.usecase.UpNextUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.isRelatedVideosAsNextContent
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import ca.zenvazo.jasper.utils.switchMapDataState

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

class JasperNextContentProvider(
    private val destinationCode: String,
    private val upNextUseCase: UpNextUseCase,
    playbackRequests: Publisher<List<JasperPlaybackRequest>>,
    private val currentPlaybackSession: Publisher<JasperPlaybackSession>,
    private val relatedContentItems: Publisher<DataState<List<JasperContentItem>, Throwable>>,
    brandPlayerConfiguration: JasperBrandPlayerConfiguration?,
    private val upNextDisplayType: Publisher<JasperUpNextDisplayType>
) {

    /**
     * Evaluated once at construction, so the fallback choice is fixed for the provider's lifetime;
     * a null configuration passes a null upNext to the extension.
     */
    private val shouldUseRelatedVideosAsNextContent = brandPlayerConfiguration?.upNext.isRelatedVideosAsNextContent()

    /**
     * switchMap drops the pipeline of the previous request list when a new list arrives, and
     * shared lets several subscribers reuse one upstream subscription.
     */
    val upNextContentItem: Publisher<DataState<JasperContentItem, Throwable>> =
        playbackRequests
            .switchMap(::fetchUpNextContentItem)
            .shared()

    /**
     * The playbackRequests list is captured by the inner lambda, so each session change is
     * resolved against the list this call was made for.
     */
    private fun fetchUpNextContentItem(playbackRequests: List<JasperPlaybackRequest>): Publisher<DataState<JasperContentItem, Throwable>> =
        Promise.from(upNextDisplayType)
            .switchMap { displayType ->
                currentPlaybackSession
                    .playbackRequest()
                    .distinctUntilChanged()
                    .switchMapDataState { currentPlaybackRequest ->
                        if (displayType == JasperUpNextDisplayType.DISABLED) {
                            // The DISABLED check runs before any index lookup or use case call, so
                            // no network request is made while up next is disabled.
                            return@switchMapDataState just(DataState.error(UpNextError(UpNextErrorCause.DISABLED)))
                        }

                        // An index of -1 (current request not in the list) becomes null, so the
                        // next request falls back to none.
                        val currentPlaybackRequestIndex = playbackRequests.indexOf(currentPlaybackRequest).takeIf { it >= 0 }
                        // Example: list [A, B] with current A gives B; current B gives
                        // getOrNull(2), so none.
                        val playbackRequest = currentPlaybackRequestIndex?.let { playbackRequests.getOrNull(it + 1) } ?: JasperPlaybackRequest.none

                        // The offline branch never calls the use case and builds an item from
                        // contentId alone, so any other fields keep their defaults.
                        if (currentPlaybackRequest.isOffline()) {
                            if (playbackRequest != JasperPlaybackRequest.none) {
                                just(DataState.Data(JasperContentItem(id = playbackRequest.contentId)))
                            } else {
                                // Reached when the current request is last in the list or is
                                // missing from it.
                                just(DataState.error(UpNextError(UpNextErrorCause.NO_UP_NEXT_OFFLINE_PLAYLIST_ENDED)))
                            }
                        } else if (playbackRequest == JasperPlaybackRequest.none) {
                            // No next entry in the list, so the next item is based on the current
                            // content instead.
                            upNextUseCase
                                .getUpNextProposalContentItemForContentId(
                                    currentPlaybackRequest.contentId,
                                    destinationCode
                                )
                                .switchMap(::handleUpNextProposal)
                        } else {
                            // The location is null when the current request is not a streaming
                            // request.
                            upNextUseCase.getUpNextContentItem(
                                playbackRequest.contentId,
                                destinationCode,
                                currentPlaybackRequest.asStreamingRequest()?.location
                            )
                        }
                    }
            }

    /**
     * Only Error states are replaced, and every other state is re-emitted unchanged.
     */
    private fun handleUpNextProposal(contentItem: DataState<JasperContentItem, Throwable>): Publisher<DataState<JasperContentItem, Throwable>> {
        return if (contentItem is DataState.Error) { // no proposal could be fetched
            if (shouldUseRelatedVideosAsNextContent) { // fall back to the first related content item
                upNextRelatedContentFallback()
            } else {
                just(DataState.error(UpNextError(UpNextErrorCause.NO_UP_NEXT_PROPOSAL)))
            }
        } else {
            just(contentItem)
        }
    }


    private fun upNextRelatedContentFallback(): Publisher<DataState<JasperContentItem, Throwable>> {
        // The result follows the related items stream, so a later emission of that stream
        // re-evaluates the fallback.
        return relatedContentItems.switchMapDataState { items ->
            val first = items.firstOrNull()
            if (first == null) {
                // An empty related list gives this error rather than an empty result.
                just(DataState.error(UpNextError(UpNextErrorCause.NO_RELATED_CONTENT_FALLBACK)))
            } else {
                just(DataState.data(first))
            }
        }
    }
}
