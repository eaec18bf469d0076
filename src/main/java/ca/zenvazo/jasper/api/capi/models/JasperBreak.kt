/*
 * Serializable break span: a JasperCapiBreak type plus start and end values, with one shared
 * zero-length instance.
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBreak(
    val type: JasperCapiBreak.Type,
    val start: Long,
    val end: Long
) {
    companion object {
        /**
         * Both bounds are 0, so this span is empty; its type is Intro.
         */
        val inactive = JasperBreak(
            type = JasperCapiBreak.Type.Intro,
            start = 0,
            end = 0
        )
    }
}
