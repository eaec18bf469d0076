/*
 * Tags an HttpResponseException cause with an API id and a nullable call id.
 */
package ca.zenvazo.jasper.api.exceptions

import com.dralanor.trikot.http.HttpResponseException

class HttpApiException(
    val apiId: String,
    val callId: String? = "",
    override val cause: HttpResponseException
) : Throwable(cause)
