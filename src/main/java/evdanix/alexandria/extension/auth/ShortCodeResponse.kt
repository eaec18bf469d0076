/*
 * Short-code call results: issued code details, tokens after activation, or a numeric error with
 * message.
 */
package evdanix.alexandria.extension.auth

sealed class ShortCodeResponse {
    data class Info(val shortCode: String?, val id: String?, val timeout: Int? = 0) : ShortCodeResponse()
    data class Activated(val jwt: String?, val refresh: String?) : ShortCodeResponse()
    data class Error(val code: Int, val message: String) : ShortCodeResponse()
}
