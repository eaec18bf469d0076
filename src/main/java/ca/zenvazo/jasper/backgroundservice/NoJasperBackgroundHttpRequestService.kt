/*
 * Sends nothing: each call returns an already rejected Promise carrying
 * JasperKeepAliveNotAvailableException, so callers must handle that failure path.
 */
package ca.zenvazo.jasper.backgroundservice

class NoJasperBackgroundHttpRequestService() : JasperBackgroundHttpRequestService {
    override fun sendPostRequest(path: String, jsonString: String, accessToken: String): com.dralanor.trikot.streams.reactive.promise.Promise<String> =
        com.dralanor.trikot.streams.reactive.promise.Promise.reject(JasperKeepAliveNotAvailableException())
}
