package evdanix.awl.core.application

import android.content.res.AssetManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * The service urls of one environment of env/environments.json (the "api" object of its entry).
 */
class AppConfig(val json: String) {

    private val api: JSONObject = JSONObject(json).getJSONObject("api")

    val BASE_URL: String
        get() = api.getString("capi")

    val USER_MGMT_URL: String
        get() = api.getString("userMgmt")

    val RECO_URL: String
        get() = api.getString("reco")

    /** The papi collections are served beside capi unless the environment names their own url. */
    val PAPI_URL: String
        get() = api.optString("papi", BASE_URL)

    val GRAPHQL_ENDPOINT: String
        get() = api.getString("graphql")

    /** The persisted-query endpoint, the plain GraphQL one unless the environment names its own. */
    val GRAPHQL_APQ_ENDPOINT: String
        get() = api.optString("graphqlApq", GRAPHQL_ENDPOINT)

    class Util(val assetManager: AssetManager) {

        /**
         * The entry whose envName is the given one; with a single entry, that entry.
         */
        fun getEnvironmentJsonBy(envName: String): String {
            val environments = JSONArray(
                assetManager.open("env/environments.json").bufferedReader(Charsets.UTF_8).use { it.readText() }
            )
            if (environments.length() == 1) return environments.getJSONObject(0).toString()
            for (i in 0 until environments.length()) {
                val environment = environments.getJSONObject(i)
                if (environment.optString("envName") == envName) return environment.toString()
            }
            throw IllegalArgumentException("No environment named $envName")
        }
    }
}
