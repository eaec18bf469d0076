package evdanix.alexandria.um

import evdanix.alexandria.core.Response
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

/**
 * Pairs the HTTP status code with the body decoded as Response.ErrorMessage.
 */
suspend inline fun <reified T> HttpResponse.toErrorResponse(): Response.ErrorDetails<T> {
    return Response.ErrorDetails(
        this.status.value,
        this.call.body<Response.ErrorMessage>())
}
