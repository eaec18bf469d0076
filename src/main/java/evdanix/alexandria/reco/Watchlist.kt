/*
 * Holds watchlist entries, each decoded from JSON carrying only mediaId.
 */
package evdanix.alexandria.reco

import kotlinx.serialization.Serializable

data class Watchlist(val items: List<Item>) {
    @Serializable
    data class Item(val mediaId: Int)
}
