package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

/**
 * Configurable time-based content exclusion rule.
 *
 * - [DISABLED]: default value, used when the config value is missing or not recognized.
 * - [SKIP_PRE]: skip pre-roll content.
 */
enum class JasperTimeBasedExclusionRule(val type: String) : JasperPickerValue {
    DISABLED("disabled"),
    SKIP_PRE("skipPre");

    override fun key(): String = name

    override fun displayName(): String = name.lowercase()

    companion object {
        fun fromConfigValue(configValue: String?): JasperTimeBasedExclusionRule {
            // Case-insensitive match on type, so "SKIPPRE" maps to SKIP_PRE.
            return values().firstOrNull { it.type.lowercase() == configValue?.lowercase() } ?: run {
                // A null value also lands here, so a missing key is logged as an error before
                // falling back.
                JasperLogger.getInstance().e(
                    "JasperTimeBasedExclusionRule",
                    "Invalid value '$configValue'. Defaulting to disabled. " +
                        "Accepted values are ${values().joinToString()}}"
                )
                DISABLED
            }
        }
    }
}
