/*
 * Defines the two supported languages and maps each to a Java Locale or a two-letter lowercase
 * code string.
 */
package ca.zenvazo.lib.vidi.player.utils

import java.util.Locale

/**
 * Language
 */
enum class Language { EN, FR }

fun Language.toLocale(): Locale = when (this) {
    Language.EN -> Locale.ENGLISH
    Language.FR -> Locale.FRENCH
}

fun Language.toBrandConfigLanguage(): String = when (this) {
    Language.EN -> "en"
    Language.FR -> "fr"
}
