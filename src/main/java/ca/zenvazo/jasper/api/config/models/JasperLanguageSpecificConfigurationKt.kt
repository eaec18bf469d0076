/*
 * Looks up a configured string by language, and merges two per-language configurations field by
 * field.
 */
package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.capi.models.JasperLanguage

internal operator fun JasperLanguageSpecificConfiguration.get(language: JasperLanguage): String? {
    return when (language) {
        JasperLanguage.EN -> english
        JasperLanguage.FR -> french
    }
}

// Values from other take precedence; missing ones fall back to this configuration.
internal infix fun JasperLanguageSpecificConfiguration?.mergeWith(
    other: JasperLanguageSpecificConfiguration
): JasperLanguageSpecificConfiguration {
    // A null receiver returns other unchanged, so null mergeWith (en="Hi", fr=null) keeps fr null.
    val base = this ?: return other
    return JasperLanguageSpecificConfiguration(
        other.english ?: base.english,
        other.french ?: base.french,
    )
}
