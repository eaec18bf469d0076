package evdanix.alexandria.reco

import io.ktor.client.HttpClient
import io.ktor.client.call.save
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

internal val ktorClient = HttpClient {
    install(ContentNegotiation) {
        // The services answer more keys than the models hold (token_type, account_id, ...).
        json(Json { ignoreUnknownKeys = true })
    }
    HttpResponseValidator {
        // Treat every 4xx/5xx status as a failed request
        validateResponse {
            // Server errors (5xx) are also thrown as ClientRequestException, so catching that one
            // type covers every failed status.
            if (it.status.value >= 400) {
                // The call is saved first: the request's job ends with this exception, and the
                // callers still read the error body.
                throw ClientRequestException(it.call.save().response, it.toString())
            }
        }
    }
}
