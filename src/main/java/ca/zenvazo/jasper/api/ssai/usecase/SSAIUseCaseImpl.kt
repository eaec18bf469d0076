/*
 * Adapts the internal SSAIRepository to the public SSAIUseCase by copying its two flags and
 * forwarding each session start.
 */
package ca.zenvazo.jasper.api.ssai.usecase

import ca.zenvazo.jasper.api.ssai.models.SSAISession
import ca.zenvazo.jasper.api.ssai.repository.SSAIRepository

import com.dralanor.trikot.streams.reactive.promise.Promise

internal class SSAIUseCaseImpl(
    private val repository: SSAIRepository
) : SSAIUseCase {

    /**
     * Read once when the instance is built, so later changes to the repository's value are not
     * seen here; the next property works the same way.
     */
    override val isSSAIEnabled = repository.isSSAIEnabled

    override val isClientSideReportingEnabled = repository.isClientSideReportingEnabled

    override fun startServerSideSSAISession(manifestSourcePath: String, adRequestParams: String?): Promise<SSAISession> {
        // The server-side start maps onto getServerSideSSAIManifestUrl, with the path passed as
        // the repository's manifestSourceUrl.
        return repository.getServerSideSSAIManifestUrl(manifestSourcePath, adRequestParams)
    }

    override fun startClientSideSSAISession(manifestSourcePath: String, adRequestParams: String?): Promise<SSAISession> {
        return repository.startClientSideSSAISession(manifestSourcePath, adRequestParams)
    }
}
