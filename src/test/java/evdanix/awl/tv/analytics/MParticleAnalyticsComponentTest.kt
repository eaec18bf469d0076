package evdanix.awl.tv.analytics

import android.os.Bundle
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import com.mparticle.MPEvent
import com.mparticle.MParticle
import evdanix.awl.tv.AwlTvApplication
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.tv.TvBackend

/**
 * The TV's analytics: an event pushed as the screens push it reaches mParticle through the
 * application's MParticleAnalyticsComponent, an absent bundle key sent as the text "null"; each event a component
 * lists as supported reaches it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AwlTvApplication::class, qualifiers = "fr-television")
class MParticleAnalyticsComponentTest {
    @Test
    fun screenViewedReachesMParticleWithNullForAnAbsentField() {
        val screens = LinkedBlockingQueue<MPEvent>()
        // The SDK's own hook for a replacement instance; it records what the app logs.
        MParticle.setInstance(object : MParticle() {
            override fun logScreen(event: MPEvent) {
                screens += event
            }
        })

        // As ActivationFragment logs its screen; the referring screen is left out of the bundle.
        AnalyticsHelper.Builder("screen_viewed", RuntimeEnvironment.getApplication())
            .addTitle("login").addScreenType("loginpage").addSectionLevel1("login").build().pushEvent()

        val event = screens.poll(10, TimeUnit.SECONDS)!!
        assertEquals("screen_viewed", event.eventName)
        assertEquals("login", event.customAttributes!!["title"])
        assertEquals("null", event.customAttributes!!["referring_screen"])
    }

    @Test
    fun theWatchlistEventsItListsReachTheComponentAsUserActions() {
        val actions = LinkedBlockingQueue<String>()
        val component = object : AbstractAnalyticsComponent(null, null) {
            override fun onUserAction(eventBundle: Bundle?, eventType: String) { actions += eventType }
            override fun onNewScreenLoad(eventBundle: Bundle?) {}
        }
        for (name in listOf("added_to_watchlist", "removed_from_watchlist")) {
            assertTrue(name in component.supportedEvents)
            component.onEventPosted(AnalyticsEvent(name, Bundle()))
            assertEquals(name, actions.poll(10, TimeUnit.SECONDS))
        }
    }

    companion object {
        @JvmField @ClassRule val tv = TvBackend()
    }
}
