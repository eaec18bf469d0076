/*
 * Serializable pairing of a genre list with an AdUnit, where both values are required and
 * non-null.
 */
package ca.zenvazo.lib.vidi.video

import java.io.Serializable

data class ImaAxisContent(
    val genres: List<String>,
    val adUnit: AdUnit
) : Serializable
