/*
 * Two picker enums that name label strategies for a title and a description. Each parses a config
 * string against its values without regard to case, and falls back to a default on null or no
 * match.
 */
package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.config.JasperPickerValue

object JasperLiveScheduleLabelStrategies {
    enum class Title(val value: String) : JasperPickerValue {
        NAME("name"),
        TITLE("title");

        /**
         * The picker shows the lowercase config value, while key returns the constant name, for
         * example "name" versus "NAME".
         */
        override fun displayName(): String {
            return value
        }

        override fun key(): String {
            return name
        }

        companion object {
            fun fromConfigValue(configValue: String?): Title {
                // Null or unknown input such as "Heading" falls back to NAME, while "TITLE"
                // matches TITLE because both sides are lowercased.
                if (configValue == null) return NAME
                for (title in values()) {
                    if (title.value.lowercase() == configValue.lowercase()) return title
                }
                return NAME
            }
        }
    }

    enum class Description(val value: String) : JasperPickerValue {
        LONG("long"),
        SHORT("short");

        override fun displayName(): String {
            return value
        }

        override fun key(): String {
            return name
        }

        companion object {
            fun fromConfigValue(configValue: String?): Description {
                // Same parsing rule as Title, but the fallback is SHORT.
                if (configValue == null) return SHORT
                for (description in values()) {
                    if (description.value.lowercase() == configValue.lowercase()) return description
                }
                return SHORT
            }
        }
    }
}
