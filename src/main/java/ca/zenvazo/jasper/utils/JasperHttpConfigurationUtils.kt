/*
 * Decodes JSON text with the shared HttpConfiguration.json instance and turns any failure into a
 * null result. The error log includes the whole input string and the exception message.
 */
package ca.zenvazo.jasper.utils

import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import com.dralanor.trikot.http.HttpConfiguration
import kotlinx.serialization.DeserializationStrategy

object JasperHttpConfigurationUtils {
    fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T? {
        return try {
            HttpConfiguration.json.decodeFromString(deserializer, string)
        } catch (throwable: Throwable) {
            JasperLogger.instance.e("JasperHttpConfigurationUtils", "Failed to deserialize string: \"$string\". Reason: \"${throwable.message}\"")
            null
        }
    }
}
