/*
 * Finds enum constants by case-insensitive name or by predicate, returning null when nothing
 * matches; the throwing variant's message lists all supported constants.
 */
@file:JvmName("EnumExtensionsKt")

package ca.zenvazo.jasper.utils

import kotlin.jvm.JvmName

/**
 * A null name and an unmatched name both throw IllegalArgumentException.
 */
inline fun <reified T : Enum<T>> enumValueOfOrThrow(name: String?): T {
    return name?.let { enumValueOfOrNull<T>(it) } ?: run {
        throw IllegalArgumentException(
            "Invalid value provided to ${T::class}. " +
                "Supported values: ${enumValues<T>().joinToString()} — Got: $name",
        )
    }
}

/**
 * Both names are lowercased before comparing, so Active and ACTIVE match the same constant, and
 * the first match in declaration order wins.
 */
inline fun <reified T : Enum<T>> enumValueOfOrNull(name: String): T? {
    return enumValues<T>().find {
        it.name.lowercase() == name.lowercase()
    }
}

inline fun <reified T : Enum<T>> findEnumValueOrNull(comparator: (T) -> Boolean): T? {
    return enumValues<T>().find(comparator)
}
