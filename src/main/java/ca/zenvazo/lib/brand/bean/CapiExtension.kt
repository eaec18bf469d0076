/*
 * Wraps the MPD settings held under the Capi configuration's extensions entry.
 */
package ca.zenvazo.lib.brand.bean

import java.io.Serializable

data class CapiExtension(
    val mpd: CapiMpdConfiguration
) : Serializable {

    companion object {
        private const val serialVersionUID = -82L
    }
}
