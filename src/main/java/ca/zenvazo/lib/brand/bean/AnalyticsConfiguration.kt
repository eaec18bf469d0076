/*
 * Groups the per-provider analytics settings into one Serializable object. Each @SerializedName
 * maps a JSON key, such as "mParticle", to its property, so property names can differ from the
 * keys.
 */
package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every provider section is nullable, so any one may be null when it is not set.
 */
data class AnalyticsConfiguration(
        @SerializedName("comscore") val comscoreConfig: ComscoreAnalytics?,
        @SerializedName("conviva") val convivaConfig: ConvivaAnalytics?,
        @SerializedName("adobeHeartbeat") val adobeHeartbeatConfig: AdobeHeartbeatAnalytics?,
        @SerializedName("google") val googleConfig: GoogleAnalytics?,
        @SerializedName("welredor") val welredorConfig: WelredorAnalytics?,
        @SerializedName("mParticle") val mParticleConfig: MParticleAnalytics?,
        @SerializedName("qos") val qosConfig: QosAnalytics?,
        @SerializedName("braze") val braze: BrazeAnalytics?
) : Serializable {
    companion object {
        /**
         * Fixed version for Java serialization; it must stay unchanged for stored instances to
         * deserialize.
         */
        private const val serialVersionUID: Long = 2348
    }
}
