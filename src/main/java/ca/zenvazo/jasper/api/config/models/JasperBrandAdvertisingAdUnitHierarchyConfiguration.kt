/*
 * Serializable configuration record with a nested attributes group; every property is nullable and
 * defaults to null, so absent keys decode to null.
 */
package ca.zenvazo.jasper.api.config.models

@kotlinx.serialization.Serializable
public data class JasperBrandAdvertisingAdUnitHierarchyConfiguration(
    val iu: String? = null,
    val hierarchyLevel: Int? = null,
    val adTarget: String? = null,
    val attributes: Attributes? = null,
    val handleNullAdRightsAsNoAds: Boolean? = null
){
    /**
     * A missing attributes object leaves attributes null rather than an empty Attributes.
     */
    @kotlinx.serialization.Serializable
    public data class Attributes(
        val product: JasperLanguageSpecificConfiguration? = null,
        val heroBrand: String? = null,
        val pageType: String? = null,
        val revShare: String? = null,
        val playerType: String? = null

    )
}
