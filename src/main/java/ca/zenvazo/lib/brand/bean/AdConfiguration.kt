/*
 * Holds Serializable ad settings: a video load timeout, phone and tablet publisher identifiers,
 * optional pause-ad settings and the mobile ad settings.
 */
package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdConfiguration(
        val loadVideoTimeoutInSeconds: Int = defaultLoadVideoTimeoutInSeconds,
        @SerializedName("DFPPublisherIdentifierPhone") val phonePublisherIdentifier: String = "",
        @SerializedName("DFPPublisherIdentifierTablet") val tabletPublisherIdentifier: String = "",
        val pauseAds: PauseAdsConfiguration? = null,
        val mobile: MobileAds
) : Serializable {
    companion object {
        /**
         * Fixed stream version for Java serialization; changing it breaks reading instances
         * serialized before the change.
         */
        private const val serialVersionUID: Long = 45602348

        /**
         * Used as the constructor default when no timeout is supplied.
         */
        const val defaultLoadVideoTimeoutInSeconds = 8
    }
}
