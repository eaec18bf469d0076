/*
 * Serializable request wrapper that carries a single ads parameters object.
 */
package ca.zenvazo.jasper.api.ssai.models

import kotlinx.serialization.Serializable

@Serializable
data class SSAIRequestBody(
    val adsParams: SSAIAdParams
)
