/*
 * Holds player settings read from JSON, where each @SerializedName maps a JSON key that differs
 * from the Kotlin property name. Every parameter has a default, so Kotlin also generates a
 * no-argument constructor.
 */
package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Some toggles are typed Int and others Boolean. Readers must compare the Int ones against their
 * values rather than treat them as flags.
 */
data class PlayerConfiguration(
    val language: String = "en",
    @SerializedName("enableEndscreen") val enableEndScreen: Int = 1,
    val enableUpnext: Int = 0,
    val upnextOffset: Int = 45,
    val upnextDuration: Int = 15,
    @SerializedName("enableEpisodeList") val isEpisodeListEnabled: Boolean = true,
    @SerializedName("AuthUrn") val authUrn: String = "",
    @SerializedName("AuthUrl") val authUrl: String = "",
    @SerializedName("VideoWifiOrWifiAndCell") val isMobileDataEnabled: Int = 0,
    @SerializedName("ShowCellularStreamingMessage") val showCellularStreamingMessage: Int = 1,
    @SerializedName("ClosedCaptioningEnabled") val isCaptionEnabled: Int = 1,
    @SerializedName("LocationServices") val isLocationEnabled: Int = 0,
    @SerializedName("AdsEnabledVOD") val isVODAdsEnabled: Int = 1,
    @SerializedName("AdsEnabledLive") val isLiveAdsEnabled: Int = 1,
    @SerializedName("enableBlackoutOnLivestream") val isBlackoutEnabled: Boolean = true,
    @SerializedName("blackoutPulse") val blackoutInterval: Int = 30000,
    val bookmarkingPulse: Int = 30000,
    val skipBreaks: SkipBreaksConfig? = null
) : Serializable {
    companion object {
        /**
         * Java serialization checks this fixed value, so changing it makes previously serialized
         * instances fail to deserialize.
         */
        private const val serialVersionUID: Long = 2334945698L
    }
}
