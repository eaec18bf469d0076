/*
 * Holds Google Analytics settings; tracker is read from the JSON key uTag and may be null.
 */
package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Google Analytics Configuration
 */
data class GoogleAnalytics(
    @SerializedName("isEnabled") val isEnabled: Boolean,
    @SerializedName("uTag") val tracker: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = 858349399L
    }
}
