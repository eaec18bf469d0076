/*
 * Serializable float placement settings in which every field is nullable, so a missing value means
 * unset, not zero.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerFloatConfiguration(
    val position: String? = null,
    val horizontalSpacing: Int? = null,
    val verticalSpacing: Int? = null,
    val width: Int? = null,
) {
    companion object {
        /**
         * DEFAULT has all four fields null, so merging it in changes nothing.
         */
        val DEFAULT = JasperBrandPlayerFloatConfiguration()
    }
}
