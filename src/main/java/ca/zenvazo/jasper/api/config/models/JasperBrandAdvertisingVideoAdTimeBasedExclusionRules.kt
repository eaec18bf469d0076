/*
 * Serializable holder for a time-based exclusion rule; both fields are optional.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Null defaults let JSON omitting either key still decode.
 */
@Serializable
data class JasperBrandAdvertisingVideoAdTimeBasedExclusionRules(
    val rule: String? = null,
    val applyRuleAfterActiveSessionInSeconds: Int? = null,
)
