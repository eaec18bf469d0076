// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.viewmodels.text

/**
 * Text with styling; only the plain text is kept here.
 */
data class RichText(val text: String)
