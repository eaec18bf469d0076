/*
 * Serializable out-of-sight behavior settings whose fields all default to null, which the merge
 * treats as unset.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerOutOfSightBehaviorConfiguration(
    val float: JasperBrandPlayerFloatConfiguration? = null,
    val tolerancePercentage: Int? = null,
    val type: String? = null,
) {
    companion object {
        /**
         * This default is not applied by the constructor, so tolerancePercentage stays null unless
         * given.
         */
        const val TOLERANCE_PERCENTAGE_DEFAULT = 50
        val DEFAULT: JasperBrandPlayerOutOfSightBehaviorConfiguration =
            JasperBrandPlayerOutOfSightBehaviorConfiguration()
    }
}
