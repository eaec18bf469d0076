/*
 * Serializable ad-unit configuration with an optional type plus default and hierarchy
 * sub-configurations, each null when absent.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandAdvertisingAdUnitConfiguration(

    val type: String? = null,

    val default: JasperBrandAdvertisingAdUnitDefaultConfiguration? = null,

    val hierarchy: JasperBrandAdvertisingAdUnitHierarchyConfiguration? = null
)
