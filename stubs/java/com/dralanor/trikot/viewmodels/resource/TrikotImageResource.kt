// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.viewmodels.resource

/**
 * An image of the program's own resources. On Android it is the drawable named after it in lower
 * case (an enum entry CLOSE_BUTTON is drawable "close_button").
 */
interface TrikotImageResource
