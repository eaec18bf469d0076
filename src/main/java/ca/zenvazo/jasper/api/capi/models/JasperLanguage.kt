package ca.zenvazo.jasper.api.capi.models

import ca.zenvazo.jasper.api.config.JasperPickerValue

enum class JasperLanguage(val code: String): JasperPickerValue {
    FR("fr"),
    EN("en");

    /**
     * The key is the constant name ("FR"), while the display name is the code ("fr").
     */
    override fun key(): String {
        return name
    }

    override fun displayName(): String {
        return code
    }

    /**
     * A null code returns null, because every entry's code is non-null.
     */
    companion object {
        /**
         * Returns the [JasperLanguage] that matches the given [code], or null.
         * Matching is case-insensitive.
         */
        fun fromCode(code: String?): JasperLanguage? =
            JasperLanguage.entries.find { it.code.lowercase() == code?.lowercase() }
    }
}
