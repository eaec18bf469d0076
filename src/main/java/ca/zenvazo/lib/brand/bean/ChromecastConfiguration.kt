/*
 * Holds Chromecast settings read through Gson, nesting the upnext JSON object as a
 * ChromecastUpnext; isEnabled is an Int that defaults to 0.
 */
package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Configuration for Chromecast
 */
data class ChromecastConfiguration(
    val isEnabled: Int = 0,
    @SerializedName("configPath") val configPath: String,
    @SerializedName("upnext") val upnextInfo: ChromecastUpnext
) : Serializable {
    companion object {
        private const val serialVersionUID = 2348348L
    }
}
