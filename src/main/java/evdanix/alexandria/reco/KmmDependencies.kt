package evdanix.alexandria.reco

import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

internal val ktorClient = HttpClient {
    install(ContentNegotiation) {
        json()
    }
    HttpResponseValidator {
        // Treat every 4xx/5xx status as a failed request
        validateResponse {
            // Server errors (5xx) are also thrown as ClientRequestException, so catching that one
            // type covers every failed status.
            if (it.status.value >= 400) {
                throw ClientRequestException(it, it.toString())
            }
        }
    }
}
