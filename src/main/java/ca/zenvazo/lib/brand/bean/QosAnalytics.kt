/*
 * Serializable quality-of-service analytics settings, disabled by default, with heartbeat
 * frequency and active percentage.
 */
package ca.zenvazo.lib.brand.bean

import java.io.Serializable

data class QosAnalytics(
    val isEnabled: Boolean = false,
    val adsTracking: Boolean = false,
    val heartbeatFrequency: Long = 30000L,
    val activePercentage: Float = 1f
) : Serializable
