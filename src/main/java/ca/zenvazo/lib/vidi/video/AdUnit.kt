/*
 * Serializable record of five ad unit strings and one ImaKeyValue, compared field by field as a
 * data class.
 */
package ca.zenvazo.lib.vidi.video

import java.io.Serializable

data class AdUnit(
    val product: String,
    val heroBrand: String,
    val pageType: String,
    val revShare: String,
    val title : String,
    val keyValue: ImaKeyValue
): Serializable
