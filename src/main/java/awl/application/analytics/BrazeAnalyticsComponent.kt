/*
 * Forwards user actions to Braze. An "authentication success" action switches the Braze user to
 * the account id. Favourite add, favourite remove and search actions become custom events that
 * carry the show name from the metadata bundle. Each custom event passes through logEvent with a
 * single property, keyed by one of the two property-name fields.
 */
package awl.application.analytics

import android.content.Context
import android.os.Bundle
import android.view.Display
import awl.application.v4.session.AuthManager
import bond.core.auth.VideoEntitlementsManager
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import javax.inject.Inject

class BrazeAnalyticsComponent @Inject constructor(
    context: Context,
    display: Display,
    authManager: AuthManager,
    entitlementsManager: VideoEntitlementsManager
) : AbstractAnalyticsComponent(display, authManager, entitlementsManager) {

    /**
     * One Appboy instance is created per component from the injected context, and it receives
     * every user change and custom event below.
     */
    private var appboy = Appboy(context)
    private val watchlistTitle: String = "watchlist_title"
    private val selectedItem: String = "selected_item"

    /**
     * Yields the account id as text only when an account id exists and the current profile has an
     * id. For example, an account with no selected profile gives null, so no user change happens.
     */
    private fun getUserID(): String? {
        val accountId = authManager.accountId
        val profile = authManager.currentProfile

        if (accountId != null && profile?.id != null) {
            return accountId.toString()
        }

        return null
    }

    override fun onUserAction(metadata: Bundle?, actionName: String?) {
        val seriesName = metadata?.getString("show.name")
        // Action names not listed here are ignored. The three event actions need a show name, so a
        // bundle without "show.name" logs nothing.
        when (actionName) {
            "authentication success" -> {
                val userId = getUserID()
                userId?.let {
                    // The Braze user is changed only when its current id differs, so repeated
                    // authentication with the same account leaves it as is.
                    if (appboy.currentUser?.userId != userId) {
                        appboy.changeUser(getUserID())
                    }
                }
            }
            "remove from favourites" -> {
                seriesName?.let { removeFromWatchList(it) }
            }
            "add to favourites" -> {
                seriesName?.let { addToWatchList(it) }
            }
            "searched" -> {
                seriesName?.let { searchResultSelected(it) }
            }
        }
    }

    override fun onNewScreenLoad(metadata: Bundle) {
        ScreenAnalyticsData(this.display, metadata, "_", authManager)
    }

    private fun logEvent(eventName: String, withProperties: AppboyProperties) {
        appboy.logCustomEvent(eventName, withProperties)
    }

    private fun addToWatchList(title: String) {
        val event = AppboyProperties().addProperty(watchlistTitle, title)
        logEvent("added_to_watchlist", event)
    }

    private fun removeFromWatchList(title: String) {
        val event = AppboyProperties().addProperty(watchlistTitle, title)
        logEvent("removed_from_watchlist", event)
    }

    private fun searchResultSelected(title: String) {
        val event = AppboyProperties().addProperty(selectedItem, title)
        logEvent("searched", event)
    }
}
