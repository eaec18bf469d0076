/*
 * Builds a greeting string naming the platform and its SDK level.
 */
package evdanix.shared.library

class Greeting {
    fun greeting(): String {
        return "Hello, ${Platform().platform}!"
    }
}
