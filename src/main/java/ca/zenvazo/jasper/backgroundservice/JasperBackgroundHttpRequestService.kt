/*
 * Hook for sending a JSON POST with an access token that resolves to a string. The shared none
 * instance always rejects.
 */
package ca.zenvazo.jasper.backgroundservice

import com.dralanor.trikot.streams.reactive.promise.Promise

interface JasperBackgroundHttpRequestService {
    fun sendPostRequest(path: String, jsonString: String, accessToken: String): Promise<String>

    companion object {
        val none: JasperBackgroundHttpRequestService = NoJasperBackgroundHttpRequestService()
    }
}
