/*
 * Holds the brand name and channel, both nullable, as a Serializable value object.
 */
package ca.zenvazo.lib.brand.bean

import java.io.Serializable

data class GeneralConfiguration(
    /** Brand name. */
    val brandName: String?,
    /** Channel. */
    val channel: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = 3463458L
    }
}
