/*
 * Capi settings: destination code, JWT and playback-endpoint flags, and optional extensions that
 * lead through mpd to DRM server URLs.
 */
package ca.zenvazo.lib.brand.bean

import java.io.Serializable

data class CapiConfiguration (
        val destinationCode: String,
        val enableJwt: Boolean,
        val enablePlaybackEndpoint: Boolean,
        val extensions:CapiExtension?
) : Serializable {

    companion object {
        private const val serialVersionUID = -38L
    }
}
