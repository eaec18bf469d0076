/*
 * Parses a JSON config string into grouped endpoint and identifier values and exposes them as
 * read-only properties, some of them combined into full URLs. The constructor reads the "api",
 * "auth" and "vidi" objects into three private holders once, and every getter then reads from
 * those holders. A nested helper reads an environment list from the app's assets and returns one
 * entry as a JSON string.
 */
package awl.core.application

import android.content.res.AssetManager
import org.json.JSONArray
import org.json.JSONObject

class AppConfig(val json: String) {

    private val api = Api()
    private val auth = Auth()
    private val vidi = Vidi()

    /**
     * Each getJSONObject and getString call throws JSONException when its key is missing, so a
     * config lacking any field fails construction instead of leaving a lateinit field unset.
     */
    init {
        val root = JSONObject(json)

        val jsonApi = root.getJSONObject("api")
        api.capi = jsonApi.getString("capi")
        api.reco = jsonApi.getString("reco")
        api.userMgmt = jsonApi.getString("userMgmt")
        api.website = jsonApi.getString("website")
        api.asset = jsonApi.getString("asset")
        api.magicLink = jsonApi.getString("magicLink")
        api.pinReset = jsonApi.getString("pinReset")
        api.subscribeDtc = jsonApi.getString("subscribeDtc")
        api.subscribeBdu = jsonApi.getString("subscribeBdu")
        // The JSON key "magicLinkFreeTrial" is stored under the field freeTrial.
        api.freeTrial = jsonApi.getString("magicLinkFreeTrial")
        api.graphql = jsonApi.getString("graphql")
        api.bisp = jsonApi.getString("bisp")
        api.subId = jsonApi.getString("subId")

        val jsonAuth = root.getJSONObject("auth")
        auth.bduUrn = jsonAuth.getString("bduUrn")
        auth.bduResponseTarget = jsonAuth.getString("bduResponseTarget")

        val jsonVidi = root.getJSONObject("vidi")
        vidi.receiverAppId = jsonVidi.getString("receiverAppId")
        vidi.namespace = jsonVidi.getString("namespace")
        vidi.offlineDownload = jsonVidi.getString("offlineDownload")
        vidi.bookmarkConfig = jsonVidi.getString("bookmarkConfig")
        vidi.remoteConfig = jsonVidi.getString("remoteConfig")

    }

    val VIDI_BASE_URL
        get() = api.capi

    val VIDI_GRAPHQL_ENDPOINT
        get() = api.graphql

    /**
     * The host of the app's static files, the remote config among them.
     */
    val ASSET_URL
        get() = api.asset

    val CHROMECAST_RECEIVER_APP_ID
        get() = vidi.receiverAppId

    val CHROMECAST_NAMESPACE
        get() = vidi.namespace

    val RECO_URL
        get() = api.reco

    val USER_MGMT_URL
        get() = api.userMgmt

    /**
     * The stored bduUrn is only a path segment: "abc" yields a URL ending in
     * "/rest/1.0/abc/init/".
     */
    val BDU_URN
        get() = "https://idp.securetve.com/rest/1.0/${auth.bduUrn}/init/"

    val BDU_RESPONSE_TARGET
        get() = "?responsemethod=post&responsetarget=${auth.bduResponseTarget}"

    val CORPORATE_PAGES_BASE_URL
        get() = api.website

    /**
     * Every "api/" in the userMgmt URL is removed before the magic-link path is appended, so
     * "x/api/" plus "link" gives "x/link".
     */
    val MAGIC_LINK_URL
        get() = "${api.userMgmt.replace("api/", "")}${api.magicLink}"
    /**
     * This uses the same "api/" stripping as MAGIC_LINK_URL and adds a fixed query string.
     */
    val MAGIC_LINK_FREE_TRIAL_URL
        get() = "${api.userMgmt.replace("api/", "")}${api.freeTrial}?action=specialoffer"

    val BISP_URL
        get() = api.bisp

    val SUBID_ENDPOINT
        get() = api.subId

    val PIN_RESET_URL
        get() = "${api.userMgmt.replace("api/", "")}${api.pinReset}"

    /**
     * The two values are joined with no separator added.
     */
    val OFFLINE_DOWNLOAD_URL
        get() = "${api.capi}${vidi.offlineDownload}"

    val CRAVE_SUBSCRIBE_URL
        get() = "${api.website}${api.subscribeDtc}"

    val CRAVE_SUBSCRIBE_BDU_URL
        get() = "${api.website}${api.subscribeBdu}"

    val vidiBookmarkConfig
        get() = vidi.bookmarkConfig
    val vidiRemoteConfig
        get() = vidi.remoteConfig

    /**
     * These lateinit fields are filled only by init, and init assigns every one of them before any
     * getter can run.
     */
    private class Api {
        lateinit var capi: String
        lateinit var reco: String
        lateinit var userMgmt: String
        lateinit var website: String
        lateinit var asset: String
        lateinit var magicLink: String
        lateinit var pinReset: String
        lateinit var subscribeDtc: String
        lateinit var subscribeBdu: String
        lateinit var freeTrial: String
        lateinit var graphql: String
        lateinit var bisp: String
        lateinit var subId: String
    }

    private class Auth {
        lateinit var bduUrn: String
        lateinit var bduResponseTarget: String
    }

    private class Vidi {
        lateinit var receiverAppId: String
        lateinit var namespace: String
        lateinit var offlineDownload: String
        lateinit var bookmarkConfig: String
        lateinit var remoteConfig: String
    }

    data class Environment(val envId: Int, val envName: String)

    class Util(val assetManager: AssetManager) {

        /**
         * An array with exactly one entry returns that entry whatever its envId. Otherwise the
         * first entry whose envId matches is returned. For ids [1, 2] and environmentId 3, or for
         * an empty array, IllegalArgumentException is thrown, and for ids [5] with environmentId 3
         * the id-5 entry is returned.
         */
        fun getEnvironmentJson(environmentId: Int): String {
            val environmentJson = environmentsToJsonArray()
            val length = environmentJson.length()
            if (length == 1) return environmentJson.getJSONObject(0).toString()
            if (length > 0) {
                for (i in 0 until length) {
                    environmentJson.getJSONObject(i).let {
                        if (it.getInt("envId") == environmentId) {
                            return it.toString()
                        }
                    }
                }
            }
            throw IllegalArgumentException()
        }

        /**
         * The asset file is opened and parsed again on every call, and use closes the reader even
         * if reading fails.
         */
        private fun environmentsToJsonArray() =
            JSONArray(
                assetManager.open("env/environments.json")
                    .bufferedReader(Charsets.UTF_8)
                    .use { it.readText() }
            )

        @Suppress("unused")
        fun getAllEnvironments(): List<Environment> {
            val environments = mutableListOf<Environment>()
            environmentsToJsonArray().let {
                for (i in 0 until it.length()) {
                    it.getJSONObject(i).apply {
                        environments.add(
                            Environment(
                                this.getInt("envId"),
                                this.getString("envName")
                            )
                        )
                    }
                }
            }
            return environments
        }

        class IllegalEnvironmentException(message: String) : RuntimeException(message)
    }
}
