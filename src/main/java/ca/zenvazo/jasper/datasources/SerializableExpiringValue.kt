/*
 * Pairs a serializable value with an absolute expiry time in epoch milliseconds.
 */
package ca.zenvazo.jasper.datasources

import com.dralanor.trikot.datasources.ExpiringDataSourceRequest
import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable

@Serializable
data class SerializableExpiringValue<T>(val value: T, val expiredEpoch: Long) {
    val isExpired: Boolean
        get() = expiredEpoch < Clock.System.now().toEpochMilliseconds()

    companion object {
        fun <T> build(value: T, request: ExpiringDataSourceRequest): SerializableExpiringValue<T> {
            // With now at 1000 and expiredInMilliseconds at 500, expiredEpoch is 1500.
            return SerializableExpiringValue(value, Clock.System.now().toEpochMilliseconds() + request.expiredInMilliseconds)
        }
    }
}
