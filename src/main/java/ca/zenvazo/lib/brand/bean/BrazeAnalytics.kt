/*
 * Braze analytics flags read from JSON; isEnabledForLive is filled from the key enableForLive.
 */
package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BrazeAnalytics(
    val isEnabled: Boolean,

    @SerializedName("enableForLive")
    val isEnabledForLive: Boolean
): Serializable
