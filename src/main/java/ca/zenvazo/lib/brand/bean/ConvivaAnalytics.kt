/*
 * Holds Conviva settings; the JSON keys customerKey and CustomerTestKey fill prodKey and testKey.
 */
package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConvivaAnalytics(
    val isEnabled: Boolean,
    @SerializedName("customerKey") val prodKey: String?,
    @SerializedName("CustomerTestKey") val testKey: String?
) : Serializable {
    companion object {
        /**
         * Changing this value makes earlier serialized instances fail to deserialize.
         */
        private const val serialVersionUID = 9834762376L
    }
}
