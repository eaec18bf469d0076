/*
 * Holds per-user streaming settings as a serializable value, with a default pulse of 30000 and the
 * limit enabled.
 */
package ca.zenvazo.lib.brand.bean

import java.io.Serializable

data class UserConfiguration(val concurrencyPulse: Long = 30000L,
                             val enableConcurrentStreamingLimit: Boolean = true): Serializable {
    companion object {
        private const val serialVersionUID: Long = 94599345L
    }
}
