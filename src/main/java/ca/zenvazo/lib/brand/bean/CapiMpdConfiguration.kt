/*
 * MPD settings holding only the DRM server addresses, Serializable like their parent.
 */
package ca.zenvazo.lib.brand.bean

import java.io.Serializable

data class CapiMpdConfiguration(
    val drmServer: CapiDrmServerConfiguration
): Serializable {

    companion object {
        private const val serialVersionUID = -18L
    }
}
