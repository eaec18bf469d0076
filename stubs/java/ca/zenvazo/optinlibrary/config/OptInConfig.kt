// Stand-in for the maker's consent (opt-in) library, which is not in the tree: its configuration, built from the remote config's opt-in JSON.
package ca.zenvazo.optinlibrary.config

import android.content.Context
import com.google.gson.JsonObject
import java.io.Serializable

/**
 * What the consent screen shows: the configuration JSON, the toolbar logo, the API token and the
 * language.
 */
class OptInConfig private constructor(
    val configJson: String,
    val toolbarLogoResourceId: Int,
    val authToken: String?,
    val defaultLanguageCode: LanguageCode
) : Serializable {

    enum class LanguageCode { ENGLISH, FRENCH }

    class Builder(private val configJson: String) {

        constructor(configJson: JsonObject) : this(configJson.toString())

        private var toolbarLogoResourceId = 0
        private var authToken: String? = null
        private var defaultLanguageCode = LanguageCode.ENGLISH

        fun setToolbarLogoResourceId(resourceId: Int) = apply { toolbarLogoResourceId = resourceId }

        fun setAuthToken(token: String?) = apply { authToken = token }

        fun setDefaultLanguageCode(languageCode: LanguageCode) = apply { defaultLanguageCode = languageCode }

        @Suppress("UNUSED_PARAMETER")
        fun build(context: Context): OptInConfig =
            OptInConfig(configJson, toolbarLogoResourceId, authToken, defaultLanguageCode)
    }
}
