/*
 * Subscription states that can be parsed from strings by exact constant name.
 */
package bond.precious.callback.iap

enum class IAP_SUBSCRIPTION_STATE {
    ACTIVE,
    CANCELLED,
    GRACE_PERIOD,
    ON_HOLD,
    PAUSED,
    EXPIRED,
    UNKNOWN;

    companion object {

        /**
         * The match is case-sensitive, so "active" gives null rather than UNKNOWN.
         */
        fun fromString(input: String): IAP_SUBSCRIPTION_STATE? {

            return values().find { iapState ->

                iapState.name == input
            }
        }
    }
}
