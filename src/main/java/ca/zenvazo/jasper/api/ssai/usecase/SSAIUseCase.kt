/*
 * Public contract for starting an SSAI session: it exposes two feature flags and offers
 * server-side and client-side starts from a manifest path and optional ad parameters.
 */
package ca.zenvazo.jasper.api.ssai.usecase

import ca.zenvazo.jasper.api.ssai.models.SSAISession

import com.dralanor.trikot.streams.reactive.promise.Promise

interface SSAIUseCase {
    val isSSAIEnabled: Boolean
    val isClientSideReportingEnabled: Boolean
    fun startServerSideSSAISession(manifestSourcePath: String, adRequestParams: String?): Promise<SSAISession>
    fun startClientSideSSAISession(manifestSourcePath: String, adRequestParams: String?): Promise<SSAISession>
}
