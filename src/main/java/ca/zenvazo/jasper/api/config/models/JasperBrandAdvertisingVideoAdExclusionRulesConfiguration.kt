package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * When ad breaks are skipped: by the content watched before (contentBased) or by the time spent in
 * the session (timeBased).
 */
@Serializable
data class JasperBrandAdvertisingVideoAdExclusionRulesConfiguration(
    val contentBased: JasperBrandAdvertisingVideoAdContentBasedExclusionRules? = null,
    val timeBased: JasperBrandAdvertisingVideoAdTimeBasedExclusionRules? = null,
)

/**
 * rule holds a [JasperContentBasedExclusionRule] config value.
 */
@Serializable
data class JasperBrandAdvertisingVideoAdContentBasedExclusionRules(
    val rule: String? = null,
)
