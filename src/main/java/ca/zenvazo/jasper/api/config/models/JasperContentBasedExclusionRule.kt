/*
 * Enumerates content-based exclusion rules, each tied to a config string, and exposes them as
 * picker values. fromConfigValue matches a string case-insensitively against each type and logs an
 * error before falling back to DISABLED when nothing matches.
 */
package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

enum class JasperContentBasedExclusionRule(val type: String) : JasperPickerValue {
    /**
     * Default value.
     */
    DISABLED("disabled"),

    SKIP_PREVIOUS_ON_RESUME("skipPreviousOnResume");

    override fun displayName() = name.lowercase()

    override fun key() = name

    companion object {
        /**
         * Null input never matches, because every type is non-null, so it also yields DISABLED;
         * "SkipPreviousOnResume" yields SKIP_PREVIOUS_ON_RESUME.
         */
        fun fromConfigValue(configValue: String?): JasperContentBasedExclusionRule =
            values().firstOrNull { it.type.lowercase() == configValue?.lowercase() }
                ?: run {
                    val error = "Invalid value '$configValue'. Defaulting to disabled." +
                            " Accepted values are ${values().joinToString()}}"
                    JasperLogger.getInstance()
                        .e("JasperContentBasedExclusionRule", error)
                    DISABLED
                }
    }
}
