/*
 * Holds an authentication block decoded with kotlinx.serialization, where the "Required" and
 * "Resources" keys may be absent and then default to null.
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class JasperCapiAuthentication(
    @SerialName("Required") public val isRequired: Boolean? = null,
    @SerialName("Resources") public val resources: List<Resource>? = null
) {
    public companion object {}

    @Serializable
    public data class Resource constructor(@SerialName("ResourceCode") public val resourceCode: String) {
        public companion object {}
    }
}
