/*
 * Streams related content metadata as DataState lists, driven by a Boolean stream that reports
 * whether playback is live.
 */
package ca.zenvazo.jasper.api.capi.usecase

import ca.zenvazo.jasper.player.models.JasperContentMetadata

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

interface LiveRelatedContentUseCase {
    fun fetchLiveRelatedContentItems(isLive: Publisher<Boolean>): Publisher<DataState<List<JasperContentMetadata>, Throwable>>
}
