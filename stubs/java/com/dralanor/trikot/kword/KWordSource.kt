// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.kword

/**
 * A set of translations, text by key.
 */
interface KWordSource {
    val strings: Map<String, String>
}
