/*
 * Passes both tracking calls straight to the internal SSAIRepository, with no caching, mapping or
 * error handling. The returned Promise and any failure therefore come from the repository
 * unchanged.
 */
package ca.zenvazo.jasper.api.ssai.usecase

import ca.zenvazo.jasper.api.ssai.SSAIPlaybackInfo
import ca.zenvazo.jasper.api.ssai.models.SSAIBeacon
import ca.zenvazo.jasper.api.ssai.models.SSAITrackingInfo
import ca.zenvazo.jasper.api.ssai.repository.SSAIRepository

import com.dralanor.trikot.streams.reactive.promise.Promise

internal class SSAITrackingUseCaseImpl(
    private val repository: SSAIRepository
) : SSAITrackingUseCase {

    override fun getTrackingInfo(ssaiPlaybackInfo: SSAIPlaybackInfo): Promise<SSAITrackingInfo> {
        return repository.getTrackingInfoFor(ssaiPlaybackInfo)
    }

    override fun executeTrackingBeacon(beacon: SSAIBeacon) {
        repository.executeTrackingBeacon(beacon)
    }
}
