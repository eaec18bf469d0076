/*
 * Decides whether the current token holder may play a piece of content by combining the content's
 * required subscription packages, its rating and the maturity level carried in the token. The
 * mutable jwt field is the only shared state and is read fresh by each check. isPlaybackAuthorized
 * handles the cheap cases first, then calls getRequiredSubscriptions and isMatureEnough, and
 * returns one PlaybackAuthorization case. The nested ContentRating enum maps both rating strings
 * and token maturity strings to a numeric ranking so the two can be compared. Diagnostic events
 * are sent to mrBob along the way.
 */
package evdanix.alexandria.core.session

import evdanix.alexandria.core.session.VideoEntitlementsManager.PlaybackAuthorization.Authorized
import evdanix.alexandria.core.session.VideoEntitlementsManager.PlaybackAuthorization.MissingSubscription
import evdanix.alexandria.core.session.VideoEntitlementsManager.PlaybackAuthorization.NotLoggedIn
import evdanix.alexandria.core.session.VideoEntitlementsManager.PlaybackAuthorization.NotMatureEnough
import evdanix.mpp.core.jwt.Jwt
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent

class VideoEntitlementsManager(
        private val mrBob: MrBob) {

    /**
     * Null means no token. Every check reads this value at call time, so it must be set before
     * authorization results are meaningful.
     */
    var jwt: Jwt? = null

    /**
     * True only when a token is present and its subscription list is neither null nor empty.
     */
    val hasSubscriptions
        get() = !jwt?.getSubscriptions().isNullOrEmpty()

    /**
     * @param subscriptionPackages list of subscription packages user must have to entitle
     * @param contentRating raw content rating string provided by Activities; e.g. `PG` for Mrs Doubtfire
     * @param isAuthRequired if false, the content will be available no matter what, regardless of subscriptions
     *
     *
     * @return [PlaybackAuthorization]
     */
    fun isPlaybackAuthorized(
            subscriptionPackages: List<String>,
            contentRating: String,
            isAuthRequired: Boolean = true)
            : PlaybackAuthorization {
        // The order of the branches matters. An empty package list or isAuthRequired set to false
        // authorizes even without a token, and an empty rating is rejected before the token is
        // checked. For example, packages ["a"], rating "PG" and a null jwt give NotLoggedIn.
        return when {
            subscriptionPackages.isEmpty() -> Authorized
            !isAuthRequired -> Authorized
            contentRating.isEmpty() -> NotMatureEnough
            jwt == null -> {
                MrBobEvent.Verbose("$this:isPlaybackAuthorized(): jwt is null").sendTo(mrBob)
                NotLoggedIn
            }
            else -> {
                // Missing subscriptions take precedence over maturity, so a user lacking "a" for
                // an "18+" title gets MissingSubscription(["a"]) even if they are also too young.
                getRequiredSubscriptions(subscriptionPackages)
                        .let {
                            when {
                                it.isNotEmpty() -> MissingSubscription(it)
                                !isMatureEnough(contentRating) -> NotMatureEnough
                                else -> Authorized
                            }
                        }
            }
        }
    }

    fun isMatureEnough(contentRating: String): Boolean {
        // Unrecognized ratings map to UNKNOWN, whose ranking is -1. Because every ranking is at
        // least -1, such content passes whenever a maturity value is present.
        val ranking = ContentRating.getByContentRating(contentRating).ranking
        // A missing token or missing maturity value logs an error and yields false.
        val maturity = jwt?.getMaturity()
                ?: return MrBobEvent.Error("$this:isMatureEnough() JWT has no maturity value").sendTo(mrBob)
                        .let { false }

        // For example, token maturity "teen" ranks 3, so "PG" (2) passes and "18+" (4) fails. An
        // unmatched maturity string ranks -1, so only UNKNOWN content passes.
        val rating = ContentRating.getByJwtMaturity(maturity).ranking
        return (ranking <= rating)
                .apply {
                    when {
                        !this -> MrBobEvent.Verbose("${this@VideoEntitlementsManager}:isMatureEnough(): Not mature enough, $rating < $ranking")
                                .sendTo(mrBob)
                    }
                }
    }

    /**
     * With no token or no maturity value, the lookup falls back to "adult" and returns
     * EIGHTEEN_PLUS, whereas isMatureEnough returns false in the same case.
     */
    fun getMaturity() = ContentRating.getByJwtMaturity(jwt?.getMaturity())

    /**
     * Returns the requested packages the token does not include. With no token, or an empty or
     * null subscription list, it returns the requested list unchanged.
     */
    fun getRequiredSubscriptions(subscriptionPackages: List<String>): List<String> {

        val currentJwt = jwt
        if (currentJwt == null) {
            MrBobEvent.Verbose("$this:hasRequiredSubscription(): jwt is null").sendTo(mrBob)
            return subscriptionPackages
        }

        val subscriptions = currentJwt.getSubscriptions()
        if (subscriptions.isNullOrEmpty()) {
            MrBobEvent.Error("$this:hasRequiredSubscription(): No subscriptions for account ${currentJwt.account_id}")
                    .sendTo(mrBob)
            return subscriptionPackages
        }

        // List minus drops every occurrence of any element found in subscriptions and keeps the
        // rest in order, so ["a","b","a"] minus ["b"] gives ["a","a"].
        val requiredDiffSubscriptions = subscriptionPackages - subscriptions

        with(requiredDiffSubscriptions) {
            when {
                isNotEmpty() -> MrBobEvent.Verbose("${this@VideoEntitlementsManager}:hasRequiredSubscription(): Missing subscriptions $this")
                        .sendTo(mrBob)
            }
        }

        return when (requiredDiffSubscriptions.isNotEmpty()) {
            true -> requiredDiffSubscriptions
            else -> emptyList()
        }
    }

    /**
     * Null when there is no token; otherwise whatever list the token reports.
     */
    fun getAllSubscriptions() = jwt?.getSubscriptions()

    /**
     * Outcome of isPlaybackAuthorized. Only MissingSubscription carries data, namely the packages
     * still needed.
     */
    sealed class PlaybackAuthorization {
        object NotLoggedIn : PlaybackAuthorization()
        object Authorized : PlaybackAuthorization()
        object NotMatureEnough : PlaybackAuthorization()
        data class MissingSubscription(val subscriptions: List<String>) : PlaybackAuthorization()
    }

    companion object {
        /**
         * Several ratings share a ranking and a maturity string: E, C and G all rank 0 and map
         * from "pre_school".
         */
        enum class ContentRating(val contentRating: String, val ranking: Int, val jwtMaturity: String) {
            EVERYONE("E", 0, "pre_school"),
            CHILDREN("C", 0, "pre_school"),
            GENERAL("G", 0, "pre_school"),
            C8("C8", 1, "younger_kid"),
            PG("PG", 2, "older_kid"),
            FOURTEEN_PLUS("14+", 3, "teen"),
            EIGHTEEN_PLUS("18+", 4, "adult"),
            UNKNOWN("", -1, "");

            companion object {
                /**
                 * Matching ignores case and treats a null argument as "adult". Since values() is
                 * scanned in declaration order, "pre_school" always resolves to EVERYONE, and
                 * unmatched strings give UNKNOWN.
                 */
                fun getByJwtMaturity(jwtMaturity: String?) =
                        values().firstOrNull { it.jwtMaturity.equals(jwtMaturity ?: "adult", true) }
                                ?: UNKNOWN

                /**
                 * Case-insensitive lookup by rating code, so "pg" finds PG. Strings that match no
                 * code give UNKNOWN.
                 */
                fun getByContentRating(contentRating: String) =
                        values().firstOrNull { it.contentRating.equals(contentRating, true) }
                                ?: UNKNOWN
            }
        }
    }
}
