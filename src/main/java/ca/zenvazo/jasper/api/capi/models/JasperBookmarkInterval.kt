/*
 * Serializable wrapper whose only field maps the JSON key global_interval and defaults to null
 * when absent.
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JasperBookmarkInterval(
    @SerialName("global_interval")
    val globalInterval: Int? = null
)
