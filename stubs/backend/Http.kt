// Backend stand-in: the request and answer shapes its services share, on top of the JDK's com.sun.net.httpserver.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/** One request: its method, path segments below the service's prefix, query and form parameters, body and headers. */
class Req(
    val method: String,
    val segments: List<String>,
    val query: Map<String, List<String>>,
    val form: Map<String, List<String>>,
    val body: String,
    private val headers: Map<String, String>
) {
    fun param(name: String): String? = form[name]?.firstOrNull() ?: query[name]?.firstOrNull()
    fun params(name: String): List<String> = (query[name] ?: emptyList()) + (form[name] ?: emptyList())
    fun header(name: String): String? = headers[name.lowercase()]
    fun bearer(): String? = header("authorization")?.takeIf { it.startsWith("Bearer ", true) }?.substring(7)?.trim()
    fun json(): JsonElement? = body.takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
    fun jsonObject(): JsonObject = json()?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    companion object {
        fun of(exchange: HttpExchange, segments: List<String>): Req {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
            return Req(
                exchange.requestMethod.uppercase(),
                segments,
                parse(exchange.requestURI.rawQuery),
                if (contentType.startsWith("application/x-www-form-urlencoded")) parse(body) else emptyMap(),
                body,
                exchange.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
            )
        }

        fun parse(raw: String?): Map<String, List<String>> =
            raw?.split('&')?.filter { it.isNotEmpty() }?.map {
                val i = it.indexOf('=')
                val k = if (i < 0) it else it.substring(0, i)
                val v = if (i < 0) "" else it.substring(i + 1)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }?.groupBy({ it.first }, { it.second }) ?: emptyMap()
    }
}

/** One answer: status, body text and its content type; [bytes] is the body sent (the text's, or an image's). */
class Res(val status: Int, val body: String = "", val contentType: String = "application/json; charset=utf-8", val bytes: ByteArray = body.toByteArray()) {
    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()
        fun json(value: Any?, status: Int = 200) = Res(status, if (value is JsonElement) value.toString() else gson.toJson(value))
        fun empty(status: Int = 204) = Res(status)
        /** The error body the sign-in and account clients read: {"error": ..., "error_description": ...}. */
        fun error(status: Int, error: String, description: String = error) =
            json(mapOf("error" to error, "error_description" to description), status)
        val notFound get() = error(404, "not_found", "No such resource")
        val unauthorized get() = error(401, "unauthorized", "Full authentication is required")
    }
}

/** A service answers the requests under one path prefix. */
fun interface Service {
    fun handle(req: Req): Res
}
