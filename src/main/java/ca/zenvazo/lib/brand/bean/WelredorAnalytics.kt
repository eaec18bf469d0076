/*
 * Serializable analytics settings whose nullable project ID and API key are checked before use.
 */
package ca.zenvazo.lib.brand.bean

import java.io.Serializable

data class WelredorAnalytics(
    val isEnabled: Boolean,
    val projectId: String?,
    val apiKey: String?
) : Serializable {
    /**
     * True only when enabled and both projectId and apiKey are non-null and non-blank.
     */
    fun isConfigurable(): Boolean = isEnabled && projectId.isNullOrBlank().not() && apiKey.isNullOrBlank().not()

    companion object {
        private const val serialVersionUID: Long = 883456347L
    }
}
