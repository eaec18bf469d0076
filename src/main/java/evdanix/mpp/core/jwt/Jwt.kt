/*
 * Holds the claims of a decoded JWT and answers scope-based questions from the private scope list.
 * Presence checks match a plain name or a "name:value" prefix. Value lookups return the text after
 * the colon, but only for entries with exactly one colon.
 */
package evdanix.mpp.core.jwt

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class Jwt(
        val localization: String?,
        val user_name: String?,
        val creation_date: Long?,
        val ais_id: String?,
        val bdu_provider: String?,
        val authorities: List<String>?,
        val client_id: String?,
        val account_id: String?,
        val profile_id: String?,
        private val scope: List<String>?,
        val exp: Long?,
        val account: Account?,
        val jti: String?
) {

    @Serializable
    data class Account(
            val postal_code: String? = null,
            val status: String? = null
    )

    // Scope entries are either a plain name or "name:value".
    private fun hasScopeItem(value: String): Boolean {
        /**
         * For example, "maturity:18" matches "maturity". A null scope gives false.
         */
        return scope?.any { it == value || it.split(":")[0] == value } ?: false
    }

    private fun getScopeItemValue(name: String): String? {
        // An entry such as "a:b:c" splits into three parts, so it is skipped.
        val item = scope?.find { val tmp = it.split(":"); tmp.size == 2 && tmp[0] == name }
        return item?.split(":")?.get(1)
    }

    fun isDownloadAllowed(): Boolean = hasScopeItem("offline_download")

    fun getMaturity(): String? = getScopeItemValue("maturity")

    fun isMasterProfile(): Boolean = hasScopeItem("master_profile")

    /**
     * A missing exp yields -1000.
     */
    fun getExpiryInMs(): Long = exp ?: -1000L

    fun getSubscriptions(): List<String>? {
        // "subscription:b,,a" yields [a, b]. A value with only blanks yields null rather than an
        // empty list.
        return getScopeItemValue("subscription")?.split(",")?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() }?.sorted()
    }

    /**
     * A null scope encodes as the JSON text null.
     */
    fun getScopeAsString(): String = Json.encodeToString(scope)
}
