/*
 * Serializable audio track entry: a language plus a described-video flag.
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperAudioTrack(
    val language: String,
    val isDescribedVideo: Boolean
)
