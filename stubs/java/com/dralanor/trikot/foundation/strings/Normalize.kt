// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.foundation.strings

import java.text.Normalizer

private val COMBINING_MARKS = Regex("\\p{Mn}+")

/**
 * Drops the accents: "Été" gives "Ete".
 */
fun String.normalize(): String = COMBINING_MARKS.replace(Normalizer.normalize(this, Normalizer.Form.NFD), "")
