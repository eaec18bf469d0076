/*
 * Gson model of one content item, with nullable fields for its id, name, attached media id and
 * tags, mapped from capitalised JSON keys.
 */
package ca.zenvazo.lib.bond.api.capi

import com.google.gson.annotations.SerializedName

data class CapiContent(
    @SerializedName("Id") val id: Int?,
    @SerializedName("Name") val name: String?,
    @SerializedName("Media") val media: Media?,
    @SerializedName("Tags") val tags: List<Tag>?
) {
    companion object {
        data class Media(
            @SerializedName("Id") val id: Int?
        )

        data class Tag(
            @SerializedName("Id") val id: Int?,
            @SerializedName("Name") val name: String?
        )
    }
}
