/*
 * Holds the up-next options nested inside ChromecastConfiguration under the JSON key upnext.
 */
package ca.zenvazo.lib.brand.bean

import java.io.Serializable

data class ChromecastUpnext(
    val isEnabled: Boolean,
    val bgColor: String,
    val namespace: String
) : Serializable {
    companion object {
        private const val serialVersionUID = 234983569234L
    }
}
