package evdanix.awl.jwt

import com.google.gson.annotations.SerializedName

/**
 * Different friendly classes reading the JWT token's properties like [JwtPayload.profile_id]
 * for the currently active user.
 */
class JwtPayload {
    @JvmField
    @SerializedName("account")
    val account = Account()

    @JvmField
    @SerializedName("bdu_provider")
    var bduProvider: String? = null

    @JvmField
    @SerializedName("brand_policies")
    var brandPolicies: List<String>? = null

    private var creation_date: Long = 0
    private var client_id: String? = null
    private var jti: String? = null

    var localization: String? = null
        private set
    var scope: Array<String>? = null
        private set
    var account_id: String? = null
        private set
    var user_name: String? = null
        private set
    @JvmField
    var profile_id: String? = null
    var exp: Long = 0
        private set
    var ais_id: String? = null
        private set
    private var authorities: Array<String>? = null

    /**
     * This should return a subset of [JwtConstants.CHROMECAST], [JwtConstants.ANDROID],
     * or return null if there are no brand policies.
     */
    fun getSupportedPlatforms(isRepackagedBrand: Boolean): Set<String>? {
        // Non-repackaged brands always get Android alone, whatever the brand policies say.
        if (!isRepackagedBrand) {
            return setOf(JwtConstants.ANDROID)
        }

        val res: ArrayList<String> = ArrayList()
        // Null policies give null, but policies with no platform entry give an empty set.
        brandPolicies?:return null
        for (brandPolicy in brandPolicies!!) {
            // Only two-part entries count: "platform:android" adds "android", while "platform:a:b"
            // is skipped.
            getRhs("platform", brandPolicy)?.let {
                res.add(it)
            }
        }
        return res.toSet()
    }

    /**
     * This should return a subset of the supported platforms let's say [JwtConstants.ANDROID] and
     * or [JwtConstants.CHROMECAST].
     */
    fun getSupportedCasting(isRepackagedBrand: Boolean): Set<String>? {
        if (!isRepackagedBrand) {
            return setOf(JwtConstants.CHROMECAST)
        }

        val casting: ArrayList<String> = arrayListOf()
        // As with platforms, null policies give null and no casting entry gives an empty set.
        brandPolicies?:return null
        for (brandPolicy in brandPolicies!!) {
            getRhs("casting", brandPolicy)?.let {
                casting.add(it)
            }
        }

        return casting.toSet()
    }

    /**
     * True when the brand policies contain the offline download policy.
     */
    val isDownloadingEnabled: Boolean
        get() = brandPolicies?.any { it.equals("offline_download", false) }
                ?: false


    //Note: [null] would mean unspecified here.
    val isAdEnabled: Boolean?
        get() = if (brandPolicies?.any { it.equals("ad_enabled") } == true) {
            // Never false: without an exact "ad_enabled" policy the result is null, meaning
            // unspecified.
            true
        } else null

    /**
     * @return false if not able to obtain the user's video quality.
     */
    fun isHdVideoQuality(isRepackagedBrand: Boolean): Boolean {
        if (!isRepackagedBrand) {
            return true
        }

        // Null policies give false. Any "playback_quality:hd" entry makes this true, even
        // alongside other qualities.
        val videoQuality = brandPolicies?.mapNotNull { getRhs("playback_quality", it) }
            ?: return false
        return videoQuality.contains("hd")
    }

    override fun toString(): String {
        return "JwtPayload{" +
                "localization='" + localization + '\''.toString() +
                ", account_id='" + account_id + '\''.toString() +
                ", user_name='" + user_name + '\''.toString() +
                ", profile_id='" + profile_id + '\''.toString() +
                ", scope=" + (scope?.let { listOf(*it).toString() } ?: "null") +
                ", creation_date=" + creation_date +
                ", ais_id='" + ais_id + '\''.toString() +
                ", exp=" + exp +
                ", authorities=" + (authorities?.let { listOf(*it).toString() } ?: "null") +
                ", jti='" + jti + '\''.toString() +
                ", client_id='" + client_id + '\''.toString() +
                ", brand_policies=" + (if (brandPolicies != null) listOf(brandPolicies).toString() else "null") +
                '}'.toString()
    }

    fun isAuthorized(): Boolean {
        // Only a non-empty profile_id is checked here, not exp.
        return profile_id.isNullOrEmpty().not()
    }

    //property gets serialized into postal_code in the JWT.
    class Account {
        @JvmField
        @SerializedName("postal_code")
        var postalCode: String? = null
    }

    val maturity: String?
        get() {
            // Only the first matching scope is used: "maturity:18" gives "18", while "maturity_pg"
            // gives null.
            val maturityScopes = scope?.filter { it.startsWith("maturity") } ?: return null
            return if (maturityScopes.isNullOrEmpty()) null else {
                getRhs("maturity", maturityScopes[0])
            }
        }

    fun isMaster(): Boolean {
        return scope?.any {
            // ignoreCase is false, so "Master_Profile" does not match.
            it.equals("master_profile", false)
        } ?: false
    }

    val subscriptions: Array<String>?
        get() {
            val subscriptions: MutableList<String> = ArrayList()
            // Null policies give null, and policies with no subscription entry give an empty
            // array.
            brandPolicies?:return null
            for (brandPolicy in brandPolicies!!) {
                getRhs("subscription", brandPolicy)?.let {
                    subscriptions.add(it)
                }
            }
            return subscriptions.toTypedArray()
        }

    /***
     * This will return the right hand side of the brand policy if
     * matches with the left hand side text if not it will return null
     *
     * Sample:
     *     lhs: casting
     *     brandPolicy = casting:chromecast
     * The function will return chromecast.
     *
     * Another sample:
     *     lhs: casting
     *     brandPolicy = platform:android
     * The function will return null as platform:android doesn't start with the left hand side (lhs) text
     */
    private fun getRhs(lhs: String, brandPolicy: String?): String? {
        brandPolicy ?: return null
        // Splits on every colon, so a value that itself contains a colon never matches.
        val value = brandPolicy.split(":").toTypedArray()
        return if (value.size == 2 && value[0] == lhs) {
            value[1]
        } else null
    }

    val isBDUUser: Boolean
        get() = authorities?.contains(JwtConstants.BDU_USER) == true

    val isDTCUser: Boolean
        get() = authorities?.contains(JwtConstants.REGULAR_USER) == true
}
