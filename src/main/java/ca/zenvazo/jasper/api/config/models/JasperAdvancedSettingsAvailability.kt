package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

/** Options for showing the advanced settings menu */
enum class JasperAdvancedSettingsAvailability : JasperPickerValue {

    /** Always show the advanced settings menu */
    ALWAYS,

    /** The advanced settings menu is secret */
    SECRET,

    /** Always hide the advanced settings menu */
    NEVER;

    override fun displayName(): String = name.lowercase()
    override fun key(): String = name.lowercase()

    companion object {
        fun fromConfigValue(configValue: String?): JasperAdvancedSettingsAvailability {
            val availability = entries.firstOrNull {
                // Case-insensitive match, so "Secret" and "SECRET" both map to SECRET. A null
                // config value never matches.
                it.key().lowercase() == configValue?.lowercase()
            }
            if (availability != null)
                return availability

            JasperLogger.getInstance().e(
                "JasperAdvancedSettingsAvailability",
                "Invalid advancedSettingsAvailability '$configValue'. Defaulting to NEVER. " +
                        "Accepted values are ${entries.joinToString()}"
            )
            // Null or unrecognised values fall back to NEVER, which hides the menu, after an error
            // is logged.
            return NEVER
        }
    }
}
