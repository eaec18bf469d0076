/*
 * Models a decoded JWT body whose fields Gson fills from the matching JSON keys, and turns its
 * scope and brand_policies strings into feature answers. Entries have the form key:value and are
 * parsed by getRhs. When isRepackagedBrand is false, platforms, casting and HD return fixed
 * defaults while downloads and subscriptions read scope; when true, all five read brandPolicies.
 */
package bond.core.jwt

import com.google.gson.annotations.SerializedName

class JwtPayload {
    /**
     * Gson writes backing fields through reflection, so private setters do not block
     * deserialization.
     */
    var localization: String? = null
        private set
    var account_id: String? = null
        private set
    var user_name: String? = null
        private set
    @JvmField
    var profile_id: String? = null
    var scope: Array<String>? = null
        private set
    var creation_date: Long = 0
        private set
    var ais_id: String? = null
        private set
    var exp: Long = 0
        private set
    var authorities: Array<String>? = null
        private set
    var jti: String? = null
        private set
    var client_id: String? = null
        private set
    @JvmField
    @SerializedName("brand_policies")
    var brandPolicies: List<String?>? = null

    override fun toString(): String {
        val sb = StringBuffer("JwtPayload{")
        sb.append("localization='").append(localization).append('\'')
        sb.append(", account_id='").append(account_id).append('\'')
        sb.append(", user_name='").append(user_name).append('\'')
        sb.append(", profile_id='").append(profile_id).append('\'')
        sb.append(", scope=").append(if (scope == null) "null" else listOf(*scope!!))
        sb.append(", creation_date=").append(creation_date)
        sb.append(", ais_id='").append(ais_id).append('\'')
        sb.append(", exp=").append(exp)
        sb.append(", authorities=").append(if (authorities == null) "null" else listOf(*authorities!!))
        sb.append(", jti='").append(jti).append('\'')
        sb.append(", client_id='").append(client_id).append('\'')
        sb.append(", brand_policies=").append(if (brandPolicies == null) "null" else listOf(brandPolicies))
        sb.append('}')
        return sb.toString()
    }

    /**
     * Only checks that profile_id is non-null; an empty string still counts as authorized.
     */
    fun isAuthorized(): Boolean {
        return profile_id != null
    }

    /**
     * maturity level read from the scope
     */
    val maturity: String?
        get() {
            if (scope != null) {
                //an example would be maturity:18_plus
                val maturityList = scope!!.filter { s -> s.startsWith("maturity") }
                if (maturityList.isNotEmpty()) {
                    return getRhs("maturity", maturityList[0])
                }
            }

            return null
        }

    private fun getRhs(lhs: String, value: String?): String? {
        if (value == null) {
            return null
        } else {
            // Kotlin split keeps empty parts: "maturity:18_plus" returns "18_plus", "platform:"
            // returns an empty string, and "a:b:c" or a string without a colon returns null.
            val lhsRhs = value.split(":").toTypedArray()
            return if (lhsRhs.size != 2 || lhsRhs[0] != lhs) {
                null
            } else {
                lhsRhs[1]
            }
        }
    }

    /**
     * indicates whether the scope contains the master profile
     */
    val isMaster: Boolean
        get() = scope?.any { element -> element.equals("master_profile") } ?: false

    fun getSupportedPlatforms(isRepackagedBrand: Boolean): Set<String?>? {
        if (!isRepackagedBrand) {
            return setOf(JwtConstants.ANDROID)
        }

        // Null policies become "", which has no colon and is dropped;
        // ["platform:android","casting:chromecast"] yields {"android"}. A null brandPolicies gives
        // null, and no matching entries give an empty set.
        val platforms =
            brandPolicies?.mapNotNull { element -> getRhs("platform", element ?: "") }

        return platforms?.toSet()
    }

    fun getSupportedCasting(isRepackagedBrand: Boolean): Set<String?>? {
        if (!isRepackagedBrand) {
            return setOf(JwtConstants.CHROMECAST)
        }

        val casting = brandPolicies?.mapNotNull { element -> getRhs("casting", element ?: "") }

        return casting?.toSet()
    }

    fun isHdVideoQuality(isRepackagedBrand: Boolean): Boolean {
        if (!isRepackagedBrand) {
            return true
        }

        val qualities =
            brandPolicies?.mapNotNull { element -> getRhs("playback_quality", element ?: "") }

        // True only if some policy is exactly "playback_quality:hd"; a null brandPolicies gives
        // false.
        return qualities?.contains("hd") ?: false
    }

    fun isDownloadingEnabled(isRepackagedBrand: Boolean): Boolean {
        if (isRepackagedBrand) {
            // Repackaged brands need the bare entry "offline_download" with no value, unlike the
            // scope path below, which needs "offline_download:<value>".
            return brandPolicies?.any { element -> element.equals("offline_download") } ?: false
        }

        if (scope != null) {
            val downloadsQuality =
                scope!!.filter { s -> s.startsWith("offline_download") }
            // The value itself is not inspected: "offline_download:anything" enables downloads,
            // while a bare "offline_download" as the first match does not.
            return (downloadsQuality.isNotEmpty() && (getRhs(
                "offline_download",
                downloadsQuality[0]
            ) != null))
        }

        return false
    }

    fun getSubscriptions(isRepackagedBrand: Boolean): Array<String>? {
        if (isRepackagedBrand) {
            val subs = ArrayList<String>()
            brandPolicies?.forEach { element ->
                val policy = getRhs("subscription", element)
                if (policy != null) {
                    subs.add(policy)
                }
            }

            // Collects every "subscription:<x>" value; the result is null only when brandPolicies
            // is null, otherwise a possibly empty array.
            return if (brandPolicies == null) null else subs.toTypedArray()
        }

        if (scope != null) {
            val subsQuality = scope!!.filter { s -> s.startsWith("subscription") }
            if (subsQuality.isNotEmpty()) {
                val subscriptions = getRhs("subscription", subsQuality[0])
                // Only the first subscription entry in scope is used, and its value is split on
                // commas: "subscription:basic,premium" gives ["basic","premium"].
                return subscriptions?.split(",")?.toTypedArray()
            }
        }

        return null
    }

    class Account {
        @JvmField
        @SerializedName("postal_code")
        var postalCode: String? = null
    }
    /**
     * Starts as an empty Account, so it is non-null when the JSON has no account key.
     */
    @JvmField
    @SerializedName("account")
    val account = Account()
}
