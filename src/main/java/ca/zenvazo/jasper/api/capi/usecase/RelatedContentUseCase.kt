/*
 * Streams related content items as DataState lists. It reads the current playback session from a
 * BehaviorSubject, which replays the latest session to new subscribers.
 */
package ca.zenvazo.jasper.api.capi.usecase

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.player.JasperPlaybackSession

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.BehaviorSubject

import org.reactivestreams.Publisher

interface RelatedContentUseCase {
    fun fetchRelatedContentItems(currentPlaybackSession: BehaviorSubject<JasperPlaybackSession>): Publisher<DataState<List<JasperContentItem>, Throwable>>
}
