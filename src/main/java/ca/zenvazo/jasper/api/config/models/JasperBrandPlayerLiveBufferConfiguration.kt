package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * The live buffer (seeking back in a live stream) and how far from the live edge the player still
 * counts as live.
 */
@Serializable
data class JasperBrandPlayerLiveBufferConfiguration(
    val enabled: Boolean? = null,
    val liveEdgeThresholdInMilliseconds: Int? = null,
) {
    companion object {
        const val LIVE_BUFFER_ENABLED_DEFAULT = false
        const val LIVE_EDGE_THRESHOLD_IN_MILLISECONDS_DEFAULT = 30000
        val DEFAULT = JasperBrandPlayerLiveBufferConfiguration()
    }
}

fun JasperBrandPlayerLiveBufferConfiguration?.mergeWith(
    other: JasperBrandPlayerLiveBufferConfiguration
): JasperBrandPlayerLiveBufferConfiguration = this?.let {
    JasperBrandPlayerLiveBufferConfiguration(
        enabled = other.enabled ?: it.enabled,
        liveEdgeThresholdInMilliseconds = other.liveEdgeThresholdInMilliseconds ?: it.liveEdgeThresholdInMilliseconds,
    )
} ?: other
