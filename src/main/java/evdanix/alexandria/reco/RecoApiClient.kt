package evdanix.alexandria.reco

import evdanix.alexandria.core.Response
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

/**
 * Keeps the numeric status and the raw body text as the error payload.
 */
internal suspend inline fun <T> HttpResponse.toErrorResponse(): Response.Error<T> = Response.Error(
    status.value,
    call.body<String>()
)
