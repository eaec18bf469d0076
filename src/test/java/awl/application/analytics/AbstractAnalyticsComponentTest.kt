/*
 * Checks that an analytics component built on AbstractAnalyticsComponent, with only its
 * user-action and screen-load hooks overridden, lists both watchlist events as supported and
 * passes each posted one to onUserAction under the event's own name.
 */
package awl.application.analytics

import android.app.Application
import android.os.Bundle
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The phone's analytics components: each event a component lists as supported reaches it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AbstractAnalyticsComponentTest {
    @Test
    fun theWatchlistEventsItListsReachTheComponentAsUserActions() {
        // A blocking queue, so the check below can wait for an action instead of reading it at
        // once.
        val actions = LinkedBlockingQueue<String>()
        val component = object : AbstractAnalyticsComponent(null, null, null) {
            override fun onUserAction(data: Bundle?, action: String) { actions += action }
            override fun onNewScreenLoad(data: Bundle?) {}
        }
        for (name in listOf("added_to_watchlist", "removed_from_watchlist")) {
            assertTrue(name in component.supportedEvents)
            component.onEventPosted(AnalyticsEvent(name, Bundle()))
            // poll waits up to ten seconds and returns null if nothing arrives, which fails the
            // comparison.
            assertEquals(name, actions.poll(10, TimeUnit.SECONDS))
        }
    }
}
