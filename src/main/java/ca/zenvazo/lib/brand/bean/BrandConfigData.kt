/*
 * Root of a brand configuration read from JSON: one nested object per section, all Serializable so
 * the whole tree travels together.
 */
package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only player and general may be null; messageHash, a two-level string table, defaults to empty.
 */
data class BrandConfigData (

    @SerializedName("player")
    val playerConfig: PlayerConfiguration?,

    @SerializedName("chromecast")
    val chromecastConfig: ChromecastConfiguration,

    @SerializedName("capi")
    val capiConfig: CapiConfiguration,

    @SerializedName("general")
    val generalConfig: GeneralConfiguration?,

    @SerializedName("ad")
    val adConfig: AdConfiguration,

    @SerializedName("analytics")
    val analyticsConfig: AnalyticsConfiguration,

    @SerializedName("user")
    val userConfig: UserConfiguration,

    val messageHash: Map<String, Map<String, String>> = emptyMap()

) : Serializable {

    companion object {
        /**
         * Pinned so Java serialization can read stored instances back.
         */
        private const val serialVersionUID = 823439845L
    }
}
