package awl.application

import awl.core.dagger.AwlCoreComponentProvider
import zenvazo.log.Log
import bond.core.jwt.JwtUtil
import com.newrelic.agent.android.NewRelic

class NewRelicSubscriptionCheck(
    private val awlCoreComponentProvider: AwlCoreComponentProvider,
    private val isRepackagedBrand: Boolean
) {

    private val log = Log.getInstance("NRSubCheck")

    /**
     * Compares the subscriptions of the given jwt with those of the stored one.  Returns true and
     *  records a New Relic event if they changed; returns false otherwise, including when no jwt
     *  was stored before
     */
    fun checkSubscriptionChange(jwt: String?): Boolean {
        val appData = awlCoreComponentProvider.provideAwlCoreComponent().appData

        if (jwt == null) {
            log.v("No JWT passed, skipping check")

            // Nulled to be treated as a fresh login next time data is provided
            appData.nrJwt = null
            return false
        }
        val existingJwt = appData.nrJwt
        if (existingJwt == null) {
            log.v("Storing new JWT")
            appData.nrJwt = jwt

            // Setting the first value is not reported as a change
            return false
        }

        // Sorting means a different order of the same subscriptions is not a change. A token that
        // cannot be parsed counts as having no subscriptions.
        val oldSubscriptions = JwtUtil.newJwtPayload(existingJwt)?.getSubscriptions(isRepackagedBrand)?.sortedArray()
            ?: emptyArray()
        val newSubscriptions = JwtUtil.newJwtPayload(jwt)?.getSubscriptions(isRepackagedBrand)?.sortedArray()
            ?: emptyArray()

        log.v("Checking for subscription change")
        if (oldSubscriptions.contentEquals(newSubscriptions)) {
            log.v("No change detected")
            return false
        }
        // The stored token is replaced only on a change, so a new token with equal subscriptions
        // leaves the old one stored.
        appData.nrJwt = jwt
        val expectPlan = if (oldSubscriptions.isNotEmpty()) oldSubscriptions.joinToString(",") else null
        val actualPlan = if (newSubscriptions.isEmpty()) null else newSubscriptions.joinToString(",")
        log.i("Changed detected.  Expected [$expectPlan], got [$actualPlan]")
        // An empty side is left out of the attributes. For example, old [] and new [b, a] record
        // only updatedSubscription = "a,b". The map is mutable: New Relic adds the event's name to it.
        mapOf(
            "previousSubscription" to expectPlan,
            "updatedSubscription" to actualPlan,
        ).mapNotNull {
            it.value?.let { value ->
                it.key to value
            }
        }.toMap(HashMap<String, Any>()).let {
            NewRelic.recordCustomEvent("AppEvent", "subscriptionChange", it)
        }

        return true
    }
}
