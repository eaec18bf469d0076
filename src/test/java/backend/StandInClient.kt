package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** Sends requests to a running stand-in, as the apps' clients do, and reads the JSON answers. */
class StandInClient(private val base: String) {
    private val http = HttpClient.newHttpClient()

    fun send(method: String, path: String, body: String? = null, token: String? = null, form: Boolean = false): Pair<Int, String> {
        val builder = HttpRequest.newBuilder(URI(base + path))
            .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody())
            .header("Content-Type", if (form) "application/x-www-form-urlencoded" else "application/json")
        token?.let { builder.header("Authorization", "Bearer $it") }
        val response = http.send(builder.build(), HttpResponse.BodyHandlers.ofString())
        return response.statusCode() to response.body()
    }

    fun json(method: String, path: String, body: String? = null, token: String? = null): JsonElement =
        JsonParser.parseString(send(method, path, body, token).second)

    /**
     * An account's tokens (access_token, refresh_token; the test account's by default) after the password grant, then
     * the profile grant for its first profile, with its PIN if it has one.
     */
    fun signIn(email: String = "test@example.com", password: String = "test-password", pin: String? = null): JsonObject {
        val login = JsonParser.parseString(send("POST", "/api/login/v2.1?grant_type=password",
            "username=${email.replace("@", "%40")}&password=$password", form = true).second).asJsonObject
        val profiles = json("GET", "/api/profile/v1.1", token = login["access_token"].asString).asJsonArray
        return JsonParser.parseString(send("POST", "/api/login/v2.1?grant_type=refresh_token",
            "refresh_token=${login["refresh_token"].asString}&profile_id=${profiles[0].asJsonObject["id"].asString}${pin?.let { "&profile_pin=$it" } ?: ""}", form = true).second).asJsonObject
    }
}
