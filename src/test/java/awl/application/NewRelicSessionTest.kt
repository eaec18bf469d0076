package awl.application

import awl.application.PhoneSignedIn.Companion.idleUntil
import bond.precious.callback.jwt.JwtRefreshCallback
import bond.precious.dagger.BondPreciousComponentProvider
import bond.precious.model.jwt.SimpleJwt
import com.newrelic.agent.android.logging.AgentLogManager
import com.newrelic.agent.android.logging.NullAgentLog
import evdanix.awl.jwt.JwtUtil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

/**
 * New Relic learns of the session from the application's token changes: a sign-in gives it the account's attributes,
 * and a refreshed token whose subscriptions changed its subscriptionChange event. The served agent, not started here
 * (no build instrumentation), writes each call to its log's audit lines before it drops it; the test reads them there.
 */
@RunWith(RobolectricTestRunner::class)
class NewRelicSessionTest {

    @get:Rule val phone = PhoneBackend()

    @Test
    fun aSignInGivesNewRelicTheAccountAndARefreshItsSubscriptionChange() {
        val calls = CopyOnWriteArrayList<String>()
        AgentLogManager.setAgentLog(object : NullAgentLog() {
            override fun audit(message: String) { calls += message }
        })
        val payload = JwtUtil.newJwtPayload(PhoneSignedIn(phone.backend).token)
        assertTrue(calls.toString(), "AnalyticsControllerImpl.setAttribute(userId, ${payload.account_id})(persistent)" in calls)
        assertTrue(calls.toString(), "AnalyticsControllerImpl.setAttribute(profileId, ${payload.profile_id})(persistent)" in calls)
        assertTrue(calls.none { "subscriptionChange" in it })

        // the purchase page's refresh after a subscription (PurchaseFlowWebView), which ends in its callback
        phone.backend.grantSubscription("test@example.com", "NOOVO")
        var refreshed = false
        (RuntimeEnvironment.getApplication() as BondPreciousComponentProvider).provideBondPreciousCoponent().precious
            .doJwtRefresh(object : JwtRefreshCallback {
                override fun onRequestSuccess(data: SimpleJwt?) { refreshed = true }
                override fun onRequestError(errorCode: Int, errorMessage: String?, error: Throwable?) {}
            })
        assertTrue(idleUntil { refreshed })
        assertTrue(calls.toString(), "AnalyticsControllerImpl.setAttribute(subscriptions, noovo)(persistent)" in calls)
        assertTrue(calls.toString(), calls.any { it.startsWith("AnalyticsControllerImpl.recordCustomEvent(AppEvent, ") && "name=subscriptionChange" in it && "updatedSubscription=noovo" in it })
    }
}
