/*
 * Maps a config string to a thumbnail preload strategy shown in a picker, by case-insensitive
 * match on its value.
 */
package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.config.JasperPickerValue

enum class JasperPreloadThumbnailStrategy(val value: String) : JasperPickerValue {
    ALWAYS("always"),
    NEVER("never"),
    ON_SCRUB("onScrub");

    override fun key(): String = name

    override fun displayName(): String = value

    companion object {
        fun fromConfigValue(configValue: String?): JasperPreloadThumbnailStrategy {
            // Null or unknown input, such as "sometimes", yields NEVER, while "ONSCRUB" matches
            // ON_SCRUB.
            return values().firstOrNull { it.value.lowercase() == configValue?.lowercase() } ?: NEVER
        }
    }
}
