/*
 * Defines the three out-of-sight behaviours as picker values and parses them from config strings,
 * logging an error and falling back to OFF when parsing fails.
 */
package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

enum class JasperOutOfSightBehaviorType(val type: String) : JasperPickerValue {

    OFF("off"),
    FLOAT("float"),
    PAUSE("pause");

    /**
     * Lowercases the constant name, while key keeps it as is, so FLOAT gives "float" and "FLOAT".
     */
    override fun displayName(): String {
        return this.name.lowercase()
    }

    override fun key(): String {
        return this.name
    }

    companion object {
        /**
         * Matches the lowercased input against each constant's lowercased type, so "Pause" returns
         * PAUSE from inside the let.
         */
        fun fromConfigValue(configValue: String?): JasperOutOfSightBehaviorType {
            configValue?.let { value ->
                values().firstOrNull { it.type.lowercase() == value.lowercase() }?.let { return it }
            }
            // Unknown or missing values fall back to OFF
            JasperLogger.getInstance().e(
                "JasperOutOfSightBehaviorType",
                "Invalid value '$configValue'. Defaulting to OFF. Accepted values are ${JasperOutOfSightBehaviorType.values().joinToString()}}"
            )
            return OFF
        }
    }

}
