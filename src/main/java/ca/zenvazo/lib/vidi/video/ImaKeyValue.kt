/*
 * Serializable set of IMA key-value strings, in which only adTarget may be null and it defaults to
 * null when omitted.
 */
package ca.zenvazo.lib.vidi.video

import java.io.Serializable

data class ImaKeyValue(
    val pageTitle: String,
    val mediaType: String,
    val contentType: String,
    val adTarget: String? = null,
    val revShare: String
): Serializable
