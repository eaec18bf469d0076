package ca.zenvazo.lib.vidi.player.metadata

import ca.zenvazo.lib.vidi.player.utils.Language

/**
 * Serves the code and warnings through the Rating interface.
 */
data class ContentRating(
    val ratingCode: String,
    val warnings: List<String>
) : Rating {
    override fun getCode(): String {
        return ratingCode
    }

    override fun getRatingsWarnings(): List<String> {
        return warnings
    }
}
