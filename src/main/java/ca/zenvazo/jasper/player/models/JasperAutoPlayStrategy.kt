/*
 * Turns a config string into an autoplay strategy and tells whether autoplay is on, falling back
 * to NEVER with a logged error when the string matches no value.
 */
package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

enum class JasperAutoPlayStrategy(val autoPlayStrategy: String) : JasperPickerValue {
    ALWAYS("always"),
    WITH_SOUND("withSound"),
    NEVER("never");

    /**
     * Lowercases the constant name, so WITH_SOUND shows as "with_sound", not its config string
     * "withSound".
     */
    override fun displayName(): String = name.lowercase()

    override fun key(): String = name

    /**
     * True for ALWAYS and WITH_SOUND, so only NEVER turns autoplay off.
     */
    val isAutoPlayEnabled: Boolean
        get() = listOf(ALWAYS, WITH_SOUND).contains(this)

    companion object {
        fun fromConfigValue(configValue: String?): JasperAutoPlayStrategy {
            // Matching ignores case, so "WITHSOUND" selects WITH_SOUND, while a null configValue
            // matches nothing.
            val enumValue = values().firstOrNull { it.autoPlayStrategy.lowercase() == configValue?.lowercase() }
            if (enumValue == null) {
                val errorMessage = "Invalid value '$configValue'. Defaulting to $NEVER. Accepted values are ${values().joinToString()}}"
                JasperLogger.getInstance().e("JasperAutoPlayStrategy", errorMessage)
                return NEVER
            } else {
                return enumValue
            }
        }
    }
}
