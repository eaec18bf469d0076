/*
 * Holds the remote configuration that Gson fills from JSON, with nested App, Copy, IapConfig and
 * ReviewManagerRemoteConfig objects for grouped settings. Each top-level property has a private
 * setter, so other code can only read the values, while Gson writes the backing fields directly by
 * reflection. Nullable flags stay null when their key is absent, so callers can tell a flag that
 * was not sent apart from one set to false. apqFeatureEnabled, emailVerificationFlowEnabled and
 * smartIdEnabled fall back to false, because the class has a no-argument constructor that runs
 * their initializers.
 */
package evdanix.awl.core.application

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class AwlRemoteConfig {

    @field:SerializedName("app")
    var app: App? = null
        private set

    @field:SerializedName("optinBDUs")
    var optinBDUs: List<String>? = null
        private set

    @field:SerializedName("bmaAccountEnable")
    var bmaAccountEnable: Boolean? = null
        private set

    /**
     * Kept as an untyped Gson tree, so its keys are read by whoever consumes it rather than
     * checked during parsing.
     */
    @field:SerializedName("optin")
    var optin: JsonObject? = null
        private set

    @field:SerializedName("apqFeatureEnabled")
    var apqFeatureEnabled: Boolean = false
        private set

    @field:SerializedName("adobeAnalyticsEnabled")
    var adobeAnalyticsEnabled: Boolean? = null
        private set

    @field:SerializedName("pictureInPictureEnabled")
    var pictureInPictureEnabled: Boolean? = null
        private set

    @field:SerializedName("copy")
    var copy: Copy? = null
        private set

    @field:SerializedName("userRegistrationPhoneNumberRequired")
    var userRegistrationPhoneNumberRequired: Boolean? = null
        private set

    @field:SerializedName("iapConfig")
    var iapConfig: IapConfig? = null
        private set

    @field:SerializedName("confiantAdsProtectionEnable")
    var confiantAdsProtectionEnable: Boolean? = null
        private set

    @field:SerializedName("iapFeatureEnabled")
    var iapFeatureEnabled: Boolean? = null
        private set

    /**
     * With no SerializedName, Gson matches this field by its own name, so the JSON key must be
     * exactly papiFeatureEnabled.
     */
    var papiFeatureEnabled: Boolean? = null
        private set

    @field:SerializedName("emailVerificationFlowEnabled")
    var emailVerificationFlowEnabled: Boolean = false
        private set

    @field:SerializedName("dvFeatureEnabled")
    var dvFeatureEnabled: Boolean? = null
        private set

    @field:SerializedName("smartIdEnabled")
    var smartIdEnabled: Boolean = false
        private set

    @field:SerializedName("reviewManagerConfig")
    var reviewManagerConfig: ReviewManagerRemoteConfig? = null
        private set

    /**
     * Every parameter of these nested data classes has a default, so Kotlin emits a no-argument
     * constructor and Gson keeps defaults such as facebookSdkEnabled = true for keys missing from
     * the JSON.
     */
    data class App(

        @field:SerializedName("appVersionCode")
        val appVersionCode: Int = 0,

        @field:SerializedName("recoReadTimeout")
        val recoReadTimeout: Int = 0,

        @SerializedName("facebookSdkEnabled")
        val facebookSdkEnabled: Boolean = true,

        @SerializedName("tapAdEnabled")
        val tapAdEnabled: Boolean = false
    )

    data class Copy(

        @SerializedName("trialText_fr")
        val trialTextFr: String? = null,

        @SerializedName("trialText_en")
        val trialTextEn: String? = null
    )

    data class IapConfig(

        @field:SerializedName("minAppVersion")
        val minAppVersion: Int = 0
    )

   data class ReviewManagerRemoteConfig(

       @SerializedName("appLaunches")
       val appLaunches: Int = 0,

       @SerializedName("videoPlaybacks")
       val videoPlaybacks: Int = 0,

       @SerializedName("retryIntervalMinutes")
       val retryIntervalMinutes: Long = 0L
    )
}
