package bond.precious

import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import backend.BackendStandIn
import bond.core.BondApiAuthManager
import bond.core.BondNetworkConfigProvider
import bond.core.BondProvider
import bond.core.JwtRefreshListener
import bond.precious.callback.PreciousCallback
import bond.precious.callback.device.IsDeviceRegisterCallback
import bond.precious.callback.device.RegisterDeviceCallback
import bond.precious.callback.jwt.JwtRefreshCallback
import bond.precious.callback.login.LogInSecondStageCallback
import bond.precious.callback.promotions.FreeTrialCallBack
import bond.precious.model.ErrorCodes
import bond.precious.model.SimpleLogin
import bond.precious.model.account.SimpleAccountDetails
import bond.precious.model.jwt.SimpleJwt
import bond.usermgmt.model.FreeTrial
import bond.usermgmt.model.UserMgmtDevice
import evdanix.awl.core.session.SimpleProfile
import evdanix.mpp.core.jwt.Base64DecoderDelegate
import evdanix.mpp.core.jwt.JwtManager
import java.util.Base64
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import zenvazo.network.NetworkConfig

/** The signed-in account's jobs as the phone runs them through Precious against the stand-in's accounts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignedInAccountTest {

    private val backend = BackendStandIn.start()
    /**
     * Callbacks run on this thread's looper, not the test thread, so get() can block the test
     * thread without stalling their delivery.
     */
    private val callbacks = HandlerThread("callbacks").apply { start() }
    /**
     * Shared by Precious and the assertions: sign-in and refresh write the JWT and subscriptions
     * here. APQ is turned off and both languages are set to French before any call.
     */
    private val authManager = BondApiAuthManager().apply {
        basicToken = "YXBwOnNlY3JldA=="
        subscriptionMap = emptyMap()
        isAPQFeatureEnable = false
        setLanguages("fr", "fr")
    }
    private lateinit var precious: Precious

    /** A callback's outcome: its data, or its error code. */
    private open class Outcome<T> : PreciousCallback<T> {
        /**
         * Completed once by whichever callback fires first; CompletableFuture ignores any later
         * completion.
         */
        val result = CompletableFuture<Any?>()
        override fun onRequestSuccess(data: T) { result.complete(data) }
        /**
         * A failure lands in the same future as its Int code, so callers tell failure from success
         * by the value's type, as the device test does with ErrorCodes.
         */
        override fun onRequestError(errorCode: Int, errorMessage: String?, error: Throwable?) { result.complete(errorCode) }
        /**
         * Waits at most five seconds; a callback that never fires ends in a TimeoutException and
         * fails the test.
         */
        fun get(): Any? = result.get(5, TimeUnit.SECONDS)
    }

    @Before
    fun setUp() {
        val config = NetworkConfig.Builder().setBaseUri(Uri.parse(backend.baseUrl + "/api/")).build()
        precious = Precious(BondProvider(BondNetworkConfigProvider(config, config, config, config, config), authManager), Handler(callbacks.looper))
    }

    @After
    fun tearDown() {
        // Precious stops first, so nothing is posted to the looper after it quits.
        precious.shutdown(true)
        callbacks.quit()
        backend.stop()
    }

    /**
     * Returns the account's profiles; an error code in place of the list fails the cast with a
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun signIn(email: String, password: String) =
        Outcome<List<SimpleProfile>>().also { precious.doDtcLogPrimaryLogIn(email, password, it) }.get() as List<SimpleProfile>

    /**
     * The second stage can also end with onReEnterPin, which is recorded as the marker string the
     * PIN test compares against.
     */
    private fun profileLogIn(profileId: String, pin: String?) = object : Outcome<SimpleLogin>(), LogInSecondStageCallback {
        override fun onAccountDetailsFetched(details: SimpleAccountDetails?) {}
        override fun onReEnterPin() { result.complete("re-enter PIN") }
    }.also { precious.doSecondStageLogIn(profileId, pin, it) }.get()

    /**
     * Registers an empty UserMgmtDevice; the result is the device on success or an Int error code,
     * so callers cast only where success is expected.
     */
    private fun registerDevice() = object : Outcome<UserMgmtDevice>(), RegisterDeviceCallback {}
        .also { precious.registerDevice(UserMgmtDevice(), it) }.get()

    @Test
    fun aPinProtectedProfileRefusesAWrongPinWithoutEndingTheSession() {
        // Collects refresh failures so the test can show that a wrong PIN did not set off a failed
        // token refresh.
        val refreshErrors = mutableListOf<String?>()
        authManager.addJwtRefreshListener(object : JwtRefreshListener {
            override fun onJwtRefreshed() {}
            override fun onJwtRefreshError(responseBody: String?) { refreshErrors += responseBody }
        })
        val profiles = signIn("family@example.com", "family-password")

        val wrong = profileLogIn("prof-2", "0000")

        assertEquals(listOf("Parent" to true, "Kid" to false), profiles.map { it.nickname to it.hasPin() })
        assertEquals("re-enter PIN", wrong)
        // An empty list means no refresh error was reported, so the session stayed open.
        assertEquals(emptyList<String?>(), refreshErrors)
    }

    @Test
    fun tokensCarryTheAccountsPoliciesAndOnlyTheSubscriptionsATestGrants() {
        signIn("family@example.com", "family-password")
        // Copied before the grant, so later changes to the auth manager's subscriptions don't
        // alter it.
        val unpaid = authManager.subscriptions!!.toList()

        backend.grantSubscription("family@example.com", "NOOVO")
        // Refreshing after the grant makes the new token carry it; the returned value is
        // discarded, and only the auth manager's updated state is checked.
        object : Outcome<SimpleJwt>(), JwtRefreshCallback {}.also { precious.doJwtRefresh(it) }.get()
        // Decodes the token's payload, the second dot-separated segment, with URL-safe Base64 so
        // JwtManager can read its claims.
        val tv = JwtManager(object : Base64DecoderDelegate {
            override fun decodeJwt(jwt: String) = String(Base64.getUrlDecoder().decode(jwt.split(".")[1]))
        }).apply { setJwt(authManager.jwt) }.createJwt()!!

        assertEquals(emptyList<String>(), unpaid)
        // The subscription granted in upper case reads back lower-cased, both from the auth
        // manager and from the token itself.
        assertEquals(listOf("noovo"), authManager.subscriptions!!.toList())
        assertEquals(listOf("noovo"), tv.getSubscriptions())
        assertTrue(authManager.isDownloadingEnabled() && tv.isDownloadAllowed())
        // Null, not false: this account's token leaves ads unset, while the second account's
        // sign-in sets them to true.
        assertNull(authManager.isAdsEnabled())

        signIn("full@example.com", "full-password")
        assertEquals(true, authManager.isAdsEnabled())
    }

    @Test
    fun theDeviceLimitRefusesOneDeviceTooMany() {
        signIn("family@example.com", "family-password")

        // The first two registrations succeed with distinct ids; the third goes past the account's
        // limit and comes back as an error code.
        val first = registerDevice() as UserMgmtDevice
        val second = registerDevice() as UserMgmtDevice
        val third = registerDevice()
        val registered = object : Outcome<Boolean>(), IsDeviceRegisterCallback {}.also { precious.isDeviceRegistered(first.id, it) }.get()

        assertNotEquals(first.id, second.id)
        assertEquals(ErrorCodes.MAX_DEVICE_REACH, third)
        assertEquals(true, registered)
    }

    @Test
    fun theFreeTrialCheckEndsWithTheAccountsOfferOrWithNone() {
        signIn("family@example.com", "family-password")
        val offer = object : Outcome<FreeTrial>(), FreeTrialCallBack {}.also { precious.getFreeTrialContent(it) }.get() as FreeTrial
        signIn("test@example.com", "test-password")
        // This account has no offer, and the check ends with a null success rather than an error
        // code.
        val none = object : Outcome<FreeTrial>(), FreeTrialCallBack {}.also { precious.getFreeTrialContent(it) }.get()

        assertEquals("Start my free trial", offer.metadata.en.callToAction)
        assertNotNull(offer.metadata.fr.images.pxImage)
        // The trial spans 7 × 86 400 = 604 800 between its start and end dates, seven days counted
        // in seconds.
        assertEquals(7 * 86_400L, offer.endDate!! - offer.startDate!!)
        assertNull(none)
    }
}
