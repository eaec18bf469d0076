/*
 * Holds the remote configuration that Gson fills from JSON. It has app settings, copy text, a raw
 * opt-in object and a list of opt-in strings, each null when its key is absent.
 */
package awl.core.config

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class AwlRemoteConfig {

    @SerializedName("app")
    var app: App? = null
        private set
    @SerializedName("copy")
    var copy: Copy? = null
        private set
    @SerializedName("optin")
    var optin: JsonObject? = null
        private set
    @SerializedName("optinBDUs")
    var optinBDUs: List<String>? = null
        private set

    /**
     * Every parameter has a default, so Kotlin generates a no-argument constructor. Keys missing
     * from the JSON keep these defaults; for example, facebookSdkEnabled stays true.
     */
    data class App(
            @SerializedName("appVersionCode")
            val appVersionCode: Int = 0,

            @SerializedName("recoReadTimeout")
            val recoReadTimeout: Int = 0,

            @SerializedName("facebookSdkEnabled")
            val facebookSdkEnabled: Boolean = true,

            @SerializedName("tapAdEnabled")
            val tapAdEnabled: Boolean = false)

    data class Copy(
            @SerializedName("trialText_fr")
            val trialTextFr: String? = null,

            @SerializedName("trialText_en")
            val trialTextEn: String? = null)

}
