/*
 * Builds a one-shot flow of channel access. Each entitlement code is mapped to a Subscription and
 * paired with whether the entitlements manager authorizes it, and the result is sorted in
 * Subscription's natural order.
 */
package awl.application.profile.manage.access

import awl.application.session.Subscription
import bond.core.auth.VideoEntitlementsManager
import java.util.HashMap
import java.util.SortedMap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AccessRepo @Inject constructor(
    private val entitlementsManager: VideoEntitlementsManager,
    private val entitlements: Set<String>
) {
    fun getChannels(): Flow<SortedMap<Subscription, Boolean>> {
        // Codes with no matching Subscription are dropped. Authorization is checked when
        // getChannels is called, not when the flow is collected.
        val channels = HashMap<Subscription, Boolean>(
            entitlements.mapNotNull { entitlement ->
                Subscription.ofResourceCode(entitlement)?.let { sub ->
                    sub to entitlementsManager.isAuthorized(entitlement)
                }
            }.toMap()
        ).also { map ->
            // Exactly two channels sharing the same access state also set OTHER to that state
            if (map.values.count { it } == 2) {
                map[Subscription.OTHER] = true
            } else if (map.values.count { !it } == 2) {
                map[Subscription.OTHER] = false
            }
        }
        return flow { emit(channels.toSortedMap()) }
    }
}
