/*
 * Builds a route string by appending key/value query arguments to a host; call addArgument
 * repeatedly, then build.
 */
package evdanix.awl.core.util

class ComposeNavBuilder(host: String) {
    private val stringBuilder = StringBuilder(host)
    private var hasArguments = false

    fun addArgument(key: String, value: String) {
        // First argument gets '?', later ones '&': host "a" with x=1 then y=2 gives "a?x=1&y=2".
        if (hasArguments) {
            stringBuilder.append("&")
        } else {
            stringBuilder.append("?")
        }
        // Only the value goes through UriUtil's urlEncode; the key is appended as given.
        stringBuilder.append("$key=${with(UriUtil) { value.urlEncode() }}")
        hasArguments = true
    }

    fun build(): String {
        return stringBuilder.toString()
    }
}
