package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

enum class JasperUpNextDisplayType(val displayType: String) : JasperPickerValue {
    DISABLED("disabled"),
    ENABLED_WITH_UI("enabledWithUi"),
    ENABLED_WITHOUT_UI("enabledWithoutUi"),
    ENABLED_WITH_UI_WITHOUT_END_SCREEN("enabledWithUiWithoutEndScreen");

    companion object {
        fun fromConfigValue(configValue: String?): JasperUpNextDisplayType {
            return configValue?.let {
                // Matching ignores case on displayType, so "EnabledWithUi" selects
                // ENABLED_WITH_UI.
                values().firstOrNull { it.displayType.lowercase() == configValue.lowercase() }
            } ?: run {
                // Null and unrecognised values both log an error and fall back to DISABLED instead
                // of throwing.
                JasperLogger.getInstance().e(
                    "JasperUpNextDisplayType",
                    "Invalid value '$configValue'. Defaulting to DISABLED. Accepted values are ${values().joinToString()}}"
                )
                DISABLED
            }
        }
    }

    override fun displayName(): String {
        return this.name.lowercase()
    }

    override fun key(): String {
        return this.name
    }
}
