package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A content package: the playable asset of a content in one language, with its duration, up next
 * offset, breaks (intro, recap) and the host its manifests come from.
 */
@Serializable
data class JasperCapiContentPackage(
    @SerialName("Id") val id: String,
    @SerialName("Name") val name: String? = null,
    @SerialName("Duration") val durationInSeconds: Float? = null,
    @SerialName("UpNextOffset") val upNextOffsetInSeconds: Float? = null,
    @SerialName("Language") val language: String = "",
    @SerialName("ManifestHost") val manifestHost: String? = null,
    @SerialName("HasClosedCaptions") val hasClosedCaptions: Boolean? = null,
    @SerialName("Breaks") val breaks: List<JasperCapiBreak>? = null,
    @SerialName("Constraints") val constraints: JasperCapiConstraints? = null,
) {
    /**
     * The fields asked for in an `include` query of a content package.
     */
    enum class Fields(override val value: String) : JasperIncludeFields {
        BREAKS("Breaks"),
        CONSTRAINTS("Constraints"),
        DURATION("Duration"),
        LANGUAGE("Language"),
        MANIFEST_HOST("ManifestHost"),
        UP_NEXT_OFFSET("UpNextOffset"),
    }
}
