package bond.core.auth

import bond.core.BondApiAuthManager
import evdanix.awl.jwt.JwtPayload

/**
 * Answers what the signed-in profile may play or download, from the subscriptions and maturity that
 * the current JWT carries (read through [BondApiAuthManager], so a refreshed token applies at once).
 */
class VideoEntitlementsManager(private val apiAuthManager: BondApiAuthManager) {

    val jwtPayload: JwtPayload?
        get() = apiAuthManager.jwtPayload

    val hasSubscriptions: Boolean
        get() = apiAuthManager.hasEntitlements

    /**
     * True when the JWT holds the subscription of this resource code, under the code itself or under
     * the name the brand's subscription map gives it.
     */
    fun isAuthorized(resourceCode: String?): Boolean {
        if (resourceCode.isNullOrEmpty()) return false
        val subscriptions = apiAuthManager.subscriptions ?: return false
        val mapped = apiAuthManager.subscriptionMap?.get(resourceCode)
        return subscriptions.any { it.equals(resourceCode, true) || (mapped != null && it.equals(mapped, true)) }
    }

    /**
     * Content with resource codes needs one of them. A brand that allows no account without a
     * subscription locks everything for an account that has none.
     */
    fun isSubscriptionRequired(resourceCodes: Array<String>?, isNoSubscriptionsAllowed: Boolean): Boolean {
        if (!isNoSubscriptionsAllowed && !hasSubscriptions) return true
        if (resourceCodes.isNullOrEmpty()) return false
        return resourceCodes.none { isAuthorized(it) }
    }

    /**
     * The resource codes of the content whose subscription the account lacks.
     */
    fun getRequiredSubscription(resourceCodes: Array<String>?): Set<String> =
        resourceCodes?.filterNot { isAuthorized(it) }?.toSet() ?: emptySet()

    /**
     * Compares the content's rating (agvot code, e.g. "PG", "14+") with the profile maturity in the
     * JWT; a JWT without maturity is an adult's. Unrated content is allowed, as the rows' AgvotUtil
     * allows it.
     */
    fun isMatureEnough(agvotCode: String?): Boolean {
        if (agvotCode.isNullOrEmpty()) return true
        val contentRank = ContentRating.byAgvot(agvotCode).ranking
        val profileRank = ContentRating.byJwtMaturity(jwtPayload?.maturity).ranking
        return contentRank <= profileRank
    }

    /**
     * Downloads need the download policy of the JWT, the content's subscription and the maturity.
     */
    fun isDownloadAuthorized(resourceCodes: Array<String>?, agvotCode: String?): Boolean =
        apiAuthManager.isDownloadingEnabled() &&
                !isSubscriptionRequired(resourceCodes, false) &&
                isMatureEnough(agvotCode)

    private enum class ContentRating(val agvot: String, val ranking: Int, val jwtMaturity: String) {
        EVERYONE("E", 0, "pre_school"),
        CHILDREN("C", 0, "pre_school"),
        GENERAL("G", 0, "pre_school"),
        C8("C8", 1, "younger_kid"),
        PG("PG", 2, "older_kid"),
        FOURTEEN_PLUS("14+", 3, "teen"),
        EIGHTEEN_PLUS("18+", 4, "adult");

        companion object {
            /** An unknown rating counts as the highest. */
            fun byAgvot(agvot: String?) = values().firstOrNull { it.agvot.equals(agvot, true) } ?: EIGHTEEN_PLUS

            fun byJwtMaturity(maturity: String?) =
                values().firstOrNull { it.jwtMaturity.equals(maturity ?: "adult", true) } ?: EVERYONE
        }
    }
}
