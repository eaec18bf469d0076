package awl.vidi

import android.content.Intent
import awl.application.AwlApplication
import awl.application.PhoneBackend
import awl.application.PhoneSignedIn
import awl.application.PhoneSignedIn.Companion.idleUntil
import awl.application.PhoneSignedIn.Companion.play
import awl.application.PhoneSignedIn.Companion.player
import awl.core.dagger.AwlCoreComponentProvider
import awl.vidi.util.URIBuilderUtil.VideoURIBuilder
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.shared.analytics.manager.DefaultAnalyticsManager
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The phone's play job: the streaming activity, started with the link a details page builds for a title of the
 * account's subscription, fetches the metadata, registers the device, reads the bookmark and plays from it; the
 * player's analytics components, registered as its brand configuration arrives, are fed the play's events.
 */
@RunWith(RobolectricTestRunner::class)
class VidiPlayerStreamingActivityTest {

    @get:Rule val phone = PhoneBackend()

    @Test
    fun aSubscribedMoviePlaysFromItsBookmark() {
        phone.backend.grantSubscription("test@example.com", "NOOVO")
        val signedIn = PhoneSignedIn(phone.backend)
        signedIn.client.send("POST", "/reco/bookmark/v1", """{"contentId":$MOVIE_CONTENT_ID,"offset":600}""", signedIn.token)
        val app = RuntimeEnvironment.getApplication() as AwlApplication
        val brand = (app as AwlCoreComponentProvider).provideAwlCoreComponent().brandConfiguration

        val intent = Intent(app, VidiPlayerStreamingActivity::class.java)
            .setData(VideoURIBuilder.buildURI(brand.brandName, MOVIE_CONTENT_ID.toString(), null, null, null))
        val activity = play(intent).get()
        val player = { activity.window.decorView.player() }

        assertFalse(activity.isFinishing)
        assertTrue(phone.backend.users.accounts["test@example.com"]!!.devices.isNotEmpty())
        // from the bookmark on (the player runs on while the test waits)
        assertTrue(player()!!.currentPosition in 600_000L..660_000L)
    }

    @Test
    fun aSubscribedPlayFeedsThePlayersAnalyticsComponents() {
        // the shared manager, recording the events each component registered on it is handed
        val fed = mutableMapOf<String, MutableList<String>>()
        val manager = object : DefaultAnalyticsManager() {
            override fun addAnalyticsComponent(component: AnalyticsComponent) = super.addAnalyticsComponent(object : AnalyticsComponent by component {
                val events = fed.getOrPut(component.javaClass.simpleName) { mutableListOf() }
                override fun onEventPosted(event: AnalyticsEvent) = component.onEventPosted(event).also { events += event.name }
            })
        }
        AnalyticsManagerProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, manager)
        phone.backend.grantSubscription("test@example.com", "NOOVO")
        PhoneSignedIn(phone.backend)
        val app = RuntimeEnvironment.getApplication() as AwlApplication
        val brand = (app as AwlCoreComponentProvider).provideAwlCoreComponent().brandConfiguration

        // played until its first heartbeat
        play(Intent(app, VidiPlayerStreamingActivity::class.java)
            .setData(VideoURIBuilder.buildURI(brand.brandName, MOVIE_CONTENT_ID.toString(), null, null, null)))
        idleUntil { "video_player_heartbeat" in fed["BrazeAnalyticsComponent"].orEmpty() }

        val players = listOf("ConvivaAnalyticsComponent", "AdobeHeartbeatAnalyticsComponent",
            "GoogleAnalyticsComponent", "QosAnalyticsComponent", "WelredorComponent", "BrazeAnalyticsComponent", "MParticleAnalyticsComponent")
        assertEquals(players, players.filter { fed[it].orEmpty().isNotEmpty() })
    }

    companion object {
        private const val MOVIE_CONTENT_ID = 2201
    }
}
