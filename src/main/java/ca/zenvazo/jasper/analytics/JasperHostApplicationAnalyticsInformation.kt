/*
 * Carries the host app's user, subscription, environment, profile and session identifiers for
 * analytics as one serializable value, with every field optional.
 */
package ca.zenvazo.jasper.analytics

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so callers can pass any subset, and default Json encoding
 * leaves null fields out unless encodeDefaults is enabled.
 */
@Serializable
public data class JasperHostApplicationAnalyticsInformation(
    val userAuthenticationID: String? = null,
    val userAuthenticationBDU: String? = null,
    val userAuthenticationStatus: Boolean? = null,
    val userProfileType: String? = null,
    val userSubscriptionType: String? = null,
    val environment: String? = null,
    val userProfileId: String? = null,
    val shelfTrackData: JasperShelfTrackData? = null,
    val multiplexSessionId: String? = null,
    val smartId: String? = null,
)
