/*
 * Lists the ad modes a configuration can select and turns a raw config string into one of them.
 * Unknown input falls back to MASTER_TAG.
 */
package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

@Suppress("unused")
enum class JasperAdMode(val type: String) : JasperPickerValue {
    MASTER_TAG("masterTag"), INDEX_EXCHANGE("indexExchange");

    override fun displayName(): String = name.lowercase()

    override fun key(): String = name

    companion object {
        /**
         * The match is on type and ignores case, so "INDEXEXCHANGE" gives INDEX_EXCHANGE, while
         * "index_exchange" matches nothing. Null or unmatched input logs an error and returns
         * MASTER_TAG.
         */
        fun fromConfigValue(configValue: String?) = values().firstOrNull { it.type.lowercase() == configValue?.lowercase() }
            ?: MASTER_TAG.also {
                JasperLogger.instance.e("JasperAdMode", "Invalid value '$configValue'. Defaulting to masterTag. Accepted values are ${values().joinToString()}}")
            }
    }
}
