// Stand-in for the Welredor SDK's identity alias (not served by any registry).
package com.welredor.android

data class Alias(val name: String, val value: String) {
    companion object {
        @JvmStatic
        fun create(name: String, value: String) = Alias(name, value)
    }
}
