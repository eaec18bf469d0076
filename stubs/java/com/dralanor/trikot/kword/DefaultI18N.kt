// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.kword

/**
 * An I18N over one set of translations; a key it lacks gives back the key itself.
 */
class DefaultI18N(initialStrings: Map<String, String> = emptyMap()) : I18N {
    @Volatile
    private var strings: Map<String, String> = initialStrings

    override fun changeLocaleStrings(source: KWordSource) {
        changeLocaleStrings(source.strings)
    }

    override fun changeLocaleStrings(strings: Map<String, String>) {
        this.strings = strings.toMap()
    }

    override fun get(key: KWordKey): String = strings[key.translationKey] ?: key.translationKey

    override fun t(key: KWordKey): String = get(key)

    override fun t(key: KWordKey, vararg arguments: Pair<String, String>): String =
        replaceArguments(get(key), arguments.toList())

    override fun t(key: KWordKey, count: Int, vararg arguments: Pair<String, String>): String {
        val baseKey = key.translationKey
        val text = (if (count == 0 || count == 1) strings["${baseKey}_$count"] else null)
            ?: (if (count != 1) strings["${baseKey}_plural"] else null)
            ?: get(key)
        return replaceArguments(text, listOf("count" to count.toString()) + arguments.toList())
    }

    private fun replaceArguments(text: String, arguments: List<Pair<String, String>>): String =
        arguments.fold(text) { current, (name, value) -> current.replace("{{$name}}", value) }
}
