package ca.zenvazo.lib.vidi.player.utils

/**
 * Language
 */
enum class Language { EN, FR }
