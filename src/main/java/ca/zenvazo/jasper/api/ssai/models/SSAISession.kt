/*
 * Carries an SSAI session's manifest URL and optional tracking URL, serializable via
 * kotlinx.serialization.
 */
package ca.zenvazo.jasper.api.ssai.models

import kotlinx.serialization.Serializable

/**
 * Because trackingUrl has a default, decoded input may omit it.
 */
@Serializable
data class SSAISession(val manifestUrl: String, val trackingUrl: String? = null)
