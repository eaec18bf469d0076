/*
 * Models a media record decoded with kotlinx.serialization from the JSON keys Id, Name, Images and
 * Type, and derives convenience values from it. The Type key goes through
 * JasperMediaTypeSerializer, which can yield null. mediaType then turns null into LINEAR, and the
 * series and linear flags are read from it.
 */
package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JasperMedia(

    @SerialName("Id")
    val id: String? = null,

    @SerialName("Name")
    private val mediaName: String? = null,

    @SerialName("Images")
    val images: List<JasperCapiImage> = emptyList(),

    @SerialName("Type")
    @Serializable(with = JasperMediaTypeSerializer::class)
    val type: Type? = null

) {
    /**
     * A missing or unrecognized type, such as "podcast", counts as LINEAR, so isLinear is true for
     * it.
     */
    val mediaType: Type = type ?: Type.LINEAR

    val isSeries: Boolean = mediaType == Type.SERIES

    val isLinear: Boolean = mediaType == Type.LINEAR

    val name: String? = mediaName?.trim()

    enum class Type(val value: String) {
        LINEAR("linear"),
        CAMPAIGN("campaign"),
        MOVIE("movie"),
        MUSIC("music"),
        NEWS("news"),
        SERIES("series"),
        SPECIAL("special"),
        SPORTS("sports");

        companion object {
            fun fromTypeValue(typeValue: String?): Type? {
                if (typeValue == null) {
                    return null
                }
                // Only the input is lowercased, so "SERIES" becomes "series" and matches SERIES.
                val lowercaseTypeValue = typeValue.lowercase()
                return entries.find { it.value.equals(lowercaseTypeValue) }
            }
        }
    }
}
