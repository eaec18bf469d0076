// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.kword

/**
 * A translation key; the text is looked up under [translationKey].
 */
interface KWordKey {
    val translationKey: String
}
