package ca.zenvazo.lib.brand.bean

import java.io.Serializable

/**
 * mParticle Analytics Configuration
 */
data class MParticleAnalytics(
    val isEnabled: Boolean
) : Serializable
