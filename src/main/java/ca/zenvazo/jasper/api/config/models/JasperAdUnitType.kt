/*
 * Lists the ad unit types a configuration can select and parses raw config strings into them.
 * Unrecognized input falls back to DEFAULT.
 */
package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

enum class JasperAdUnitType(val type: String) : JasperPickerValue {
    DEFAULT("default"),
    HIERARCHY("hierarchy");

    override fun displayName(): String = name.lowercase()

    override fun key(): String = name

    companion object {
        /**
         * Comparison ignores case and uses type, so "Hierarchy" gives HIERARCHY. A null or
         * unmatched value logs the accepted names and returns DEFAULT.
         */
        fun fromConfigValue(configValue: String?) = values().firstOrNull { it.type.lowercase() == configValue?.lowercase() }
            ?: DEFAULT.also {
                JasperLogger.instance.e("JasperAdUnitType", "Invalid value '$configValue'. Defaulting to default. Accepted values are ${values().joinToString()}}")
            }
    }
}
