// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.kword

/**
 * Gives the text of a key from the translations it holds. In a text, {{name}} stands for the
 * argument of that name.
 */
interface I18N {
    fun changeLocaleStrings(source: KWordSource)
    fun changeLocaleStrings(strings: Map<String, String>)

    /**
     * The text as it is written, arguments untouched.
     */
    operator fun get(key: KWordKey): String

    fun t(key: KWordKey): String
    fun t(key: KWordKey, vararg arguments: Pair<String, String>): String

    /**
     * The text for [count]: the key suffixed _0 or _1 when the count is 0 or 1 and such a text
     * exists, else the key suffixed _plural for other counts, else the key; {{count}} is the count.
     */
    fun t(key: KWordKey, count: Int, vararg arguments: Pair<String, String>): String
}
