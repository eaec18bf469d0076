/*
 * Holds a fixed HttpResponse: by default a 200 with no body, no headers and an UNKNOWN source.
 */
package ca.zenvazo.jasper.utils

import com.dralanor.trikot.http.HttpResponse

internal class SimpleHttpResponse constructor(
    override val bodyByteArray: ByteArray? = null,
    override val headers: Map<String, String> = mapOf(),
    override val source: HttpResponse.ResponseSource = HttpResponse.ResponseSource.UNKNOWN,
    override val statusCode: Int = 200
) : HttpResponse
