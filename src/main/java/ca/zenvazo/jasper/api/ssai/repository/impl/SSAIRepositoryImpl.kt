package ca.zenvazo.jasper.api.ssai.repository.impl

import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.capi.repositories.BaseHttpRepository
import ca.zenvazo.jasper.api.config.models.JasperBrandVideoAdSSAIConfiguration
import ca.zenvazo.jasper.api.ssai.SSAIPlaybackInfo
import ca.zenvazo.jasper.api.ssai.models.SSAIBeacon
import ca.zenvazo.jasper.api.ssai.models.SSAIRequestBody
import ca.zenvazo.jasper.api.ssai.models.SSAISession
import ca.zenvazo.jasper.api.ssai.models.SSAITrackingInfo
import ca.zenvazo.jasper.api.ssai.repository.SSAIRepository
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise
import kotlinx.serialization.json.Json

/**
 * The server-side ad insertion service of the brand: a session is opened on a content's manifest
 * (the stitched manifest comes back, with a tracking address when the player reports the ads
 * itself), and the ad tracking and its beacons are fetched from it.
 */
internal class SSAIRepositoryImpl(
    httpRequestFactory: JasperHttpRequestFactory,
    private val configuration: JasperBrandVideoAdSSAIConfiguration?
) : BaseHttpRepository(httpRequestFactory), SSAIRepository {
    override val apiId: String = "SSAI_REPOSITORY"

    override val isSSAIEnabled: Boolean =
        (configuration?.enabled ?: JasperBrandVideoAdSSAIConfiguration.SSAI_ENABLED_DEFAULT) &&
            configuration?.sessionUrl != null

    override val isClientSideReportingEnabled: Boolean =
        configuration?.useClientSideReporting ?: JasperBrandVideoAdSSAIConfiguration.SSAI_CLIENT_SIDE_REPORTING_ENABLED

    /**
     * The service stitches the ads itself: the session's manifest is the service's address of the
     * source manifest, with the ad request parameters as its query.
     */
    override fun getServerSideSSAIManifestUrl(manifestSourceUrl: String, adRequestParams: String?): Promise<SSAISession> {
        val sessionUrl = configuration?.sessionUrl ?: return Promise.reject(IllegalStateException("No SSAI session URL"))
        val query = adRequestParams?.takeIf { it.isNotBlank() }?.let { "?$it" } ?: ""
        return Promise.resolve(SSAISession(manifestUrl = joinUrl(sessionUrl, manifestSourceUrl) + query))
    }

    /**
     * Opens a session on the service; the ad request parameters are sent as the body's adsParams.
     */
    override fun startClientSideSSAISession(manifestSourceUrl: String, adRequestParams: String?): Promise<SSAISession> {
        val sessionInitUrl = configuration?.sessionInitUrl ?: return Promise.reject(IllegalStateException("No SSAI session init URL"))
        val adsParams = adRequestParams.orEmpty()
            .split('&')
            .filter { it.contains('=') }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        return executeLambda { cancellableManager ->
            execute(
                RequestBuilder().apply {
                    setBaseUrl(joinUrl(sessionInitUrl, manifestSourceUrl))
                    method = HttpMethod.POST
                    setHeaders(mapOf("Content-Type" to "application/json"))
                    body = Json.encodeToString(SSAIRequestBody.serializer(), SSAIRequestBody(adsParams))
                },
                SSAISession.serializer(),
                cancellableManager
            )
        }.onSuccessReturn { session ->
            // The service answers with addresses relative to its own origin.
            Promise.resolve(
                SSAISession(
                    manifestUrl = absolute(sessionInitUrl, session.manifestUrl),
                    trackingUrl = session.trackingUrl?.let { absolute(sessionInitUrl, it) }
                )
            )
        }
    }

    override fun getTrackingInfoFor(ssaiPlaybackInfo: SSAIPlaybackInfo): Promise<SSAITrackingInfo> {
        val trackingUrl = ssaiPlaybackInfo.currentTrackingUrl ?: return Promise.reject(IllegalStateException("No SSAI tracking URL"))
        return executeLambda { cancellableManager ->
            execute(RequestBuilder().apply { setBaseUrl(trackingUrl) }, SSAITrackingInfo.serializer(), cancellableManager)
        }
    }

    /**
     * Fire and forget: a failed beacon is only logged.
     */
    override fun executeTrackingBeacon(beacon: SSAIBeacon) {
        val cancellableManager = CancellableManager()
        Promise.from(execute(RequestBuilder().apply { setBaseUrl(beacon.urlToCall) }, cancellableManager))
            .onError { JasperLogger.instance.e(TAG, "Beacon ${beacon.eventId} failed: ${it.message}") }
    }

    private fun joinUrl(base: String, path: String): String =
        if (path.startsWith("http://") || path.startsWith("https://")) path else base.trimEnd('/') + "/" + path.trimStart('/')

    private fun absolute(reference: String, url: String): String =
        if (url.startsWith("http://") || url.startsWith("https://")) url
        else Regex("^(https?://[^/]+)").find(reference)?.value.orEmpty() + "/" + url.trimStart('/')

    private companion object {
        const val TAG = "SSAIRepository"
    }
}
