/*
 * Public contract for SSAI tracking: it looks up tracking info for a playback and fires single
 * beacons without a returned result.
 */
package ca.zenvazo.jasper.api.ssai.usecase

import ca.zenvazo.jasper.api.ssai.SSAIPlaybackInfo
import ca.zenvazo.jasper.api.ssai.models.SSAIBeacon
import ca.zenvazo.jasper.api.ssai.models.SSAITrackingInfo

import com.dralanor.trikot.streams.reactive.promise.Promise

interface SSAITrackingUseCase {
    fun getTrackingInfo(ssaiPlaybackInfo: SSAIPlaybackInfo): Promise<SSAITrackingInfo>
    fun executeTrackingBeacon(beacon: SSAIBeacon)
}
