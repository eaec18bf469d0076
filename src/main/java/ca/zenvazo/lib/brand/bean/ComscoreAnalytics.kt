/*
 * Holds comScore settings; the JSON keys publisherId and Secret fill id and key.
 */
package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ComscoreAnalytics(
    val isEnabled: Boolean,
    @SerializedName("publisherId") val id: String?,
    @SerializedName("Secret") val key: String?,
    val vodStationCode: String?
) : Serializable {
    /**
     * True only when isEnabled holds and id is non-blank; key is not checked.
     */
    fun isConfigurable() = isEnabled && !id.isNullOrBlank()

    companion object {
        private const val serialVersionUID = 9992348L
    }
}
