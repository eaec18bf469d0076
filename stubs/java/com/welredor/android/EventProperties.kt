// Stand-in for the Welredor SDK's event properties (not served by any registry): a plain key/value map.
package com.welredor.android

class EventProperties private constructor(val values: Map<String, Any?>) {

    class Builder {
        private val values = LinkedHashMap<String, Any?>()

        fun with(key: String, value: Any?): Builder = apply { values[key] = value }

        fun build() = EventProperties(LinkedHashMap(values))
    }

    override fun toString() = "EventProperties$values"

    companion object {
        /** Placeholder values that ask the service to fill in the geo and ISP data. */
        @JvmField
        val GEO_INFO = EventProperties(emptyMap())

        @JvmField
        val ISP_INFO = EventProperties(emptyMap())

        @JvmStatic
        fun from(vararg properties: Pair<String, Any?>) = EventProperties(linkedMapOf(*properties))
    }
}
