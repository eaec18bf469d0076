/*
 * Holds two pause-ad flags, isEnabled and enableForLive, both defaulting to false in the Kotlin
 * constructor.
 */
package ca.zenvazo.lib.brand.bean

import java.io.Serializable

/**
 * PauseAds Configuration
 */
data class PauseAdsConfiguration(
    val isEnabled: Boolean = false,
    val enableForLive: Boolean = false
) : Serializable {
    companion object {
        private const val serialVersionUID = 1233468L
    }
}
