/*
 * Contract that turns UI language, platform information, the brand's ad-unit hierarchy
 * configuration, content metadata and the isSSAI flag into AdsHierarchyParameters.
 */
package ca.zenvazo.jasper.advertising

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingAdUnitHierarchyConfiguration
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperContentMetadata

interface AdsHierarchyUseCase {
    /**
     * Returns either Invalid or Parameters, so every caller must handle the case where no ad unit
     * results.
     */
    fun getParameters(
        uiLanguage: JasperLanguage,
        platformInformation: JasperPlatformInformation,
        hierarchyConfiguration: JasperBrandAdvertisingAdUnitHierarchyConfiguration,
        contentMetadata: JasperContentMetadata,
        isSSAI: Boolean
    ): AdsHierarchyParameters
}
