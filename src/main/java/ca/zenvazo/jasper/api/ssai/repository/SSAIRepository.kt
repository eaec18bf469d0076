/*
 * Declares the internal data source behind the SSAI use cases. It holds two flags, two session
 * starts that each resolve an SSAISession from a manifest URL and optional ad parameters, a
 * tracking-info lookup, and beacon firing.
 */
package ca.zenvazo.jasper.api.ssai.repository

import ca.zenvazo.jasper.api.ssai.SSAIPlaybackInfo
import ca.zenvazo.jasper.api.ssai.models.SSAIBeacon
import ca.zenvazo.jasper.api.ssai.models.SSAISession
import ca.zenvazo.jasper.api.ssai.models.SSAITrackingInfo

import com.dralanor.trikot.streams.reactive.promise.Promise

internal interface SSAIRepository {
    val isSSAIEnabled: Boolean
    val isClientSideReportingEnabled: Boolean
    fun getServerSideSSAIManifestUrl(manifestSourceUrl: String, adRequestParams: String?): Promise<SSAISession>
    fun startClientSideSSAISession(manifestSourceUrl: String, adRequestParams: String?): Promise<SSAISession>
    fun getTrackingInfoFor(ssaiPlaybackInfo: SSAIPlaybackInfo): Promise<SSAITrackingInfo>
    /**
     * Returns nothing, so callers get no result or error signal for a fired beacon.
     */
    fun executeTrackingBeacon(beacon: SSAIBeacon)
}
