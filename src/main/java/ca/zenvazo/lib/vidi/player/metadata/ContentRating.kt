/*
 * Exposes a rating code and its warnings through Rating by returning the constructor values
 * unchanged.
 */
package ca.zenvazo.lib.vidi.player.metadata

import ca.zenvazo.lib.vidi.player.utils.Language

data class ContentRating(
    val ratingCode: String,
    val warnings: List<String>
) : Rating {
    override val code: String
        get() = ratingCode

    override val ratingsWarnings: List<String>
        get() = warnings
}
