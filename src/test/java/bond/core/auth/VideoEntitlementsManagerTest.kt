/*
 * Drives VideoEntitlementsManager through a BondApiAuthManager whose access token is set from
 * hand-built JWTs. Each test states which subscriptions, brand policies and maturity scope the
 * token carries, then checks the answers for playback, download and ratings. The manager answers
 * from whatever token authManager holds at the time. The last test reads its answer after each of
 * two sign-ins on the same manager. No network call is made.
 */
package bond.core.auth

import android.app.Application
import bond.core.BondApiAuthManager
import bond.core.jwt.JwtUtil
import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The JWT claims that gate playback and downloads, read through BondApiAuthManager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoEntitlementsManagerTest {

    /**
     * JUnit builds a new test instance per test, so each test starts with no token set.
     */
    private val authManager = BondApiAuthManager()
    private val entitlements = VideoEntitlementsManager(authManager)

    /**
     * The payload goes in the middle part as standard Base64 with padding, between a fixed first
     * part and ".sig"; "r1" fills the refresh token.
     */
    private fun signIn(payload: String) =
        authManager.setAccessTokens("e30." + Base64.getEncoder().encodeToString(payload.toByteArray()) + ".sig", "r1")

    @Test
    fun withoutJwtEverythingWithResourceCodesIsLockedAndNothingDownloads() {
        // With no token, any resource code needs a subscription. With no codes, the boolean
        // argument decides: true means not required, false means required. Downloads are refused.
        assertFalse(authManager.isAuthorized())
        assertTrue(entitlements.isSubscriptionRequired(arrayOf("noovo"), true))
        assertFalse(entitlements.isSubscriptionRequired(emptyArray(), true))
        assertTrue(entitlements.isSubscriptionRequired(emptyArray(), false))
        assertFalse(entitlements.isDownloadAuthorized(arrayOf("noovo"), "G"))
    }

    @Test
    fun subscriptionsOfTheJwtUnlockOnlyTheirContent() {
        signIn("""{"profile_id":"p1","brand_policies":["subscription:noovo","offline_download"],"scope":["maturity:teen"]}""")

        assertTrue(authManager.isAuthorized())
        assertTrue(entitlements.hasSubscriptions)
        // Holding any one of the codes is enough, so ztele plus noovo passes on noovo alone;
        // getRequiredSubscription returns the codes not held, here only ztele.
        assertFalse(entitlements.isSubscriptionRequired(arrayOf("ztele", "noovo"), false))
        assertTrue(entitlements.isSubscriptionRequired(arrayOf("ztele"), false))
        assertEquals(setOf("ztele"), entitlements.getRequiredSubscription(arrayOf("ztele", "noovo")))
        // With offline_download and the noovo subscription, a "14+" download passes under
        // maturity:teen; ztele fails for lack of the subscription.
        assertTrue(entitlements.isDownloadAuthorized(arrayOf("noovo"), "14+"))
        assertFalse(entitlements.isDownloadAuthorized(arrayOf("ztele"), "14+"))
    }

    @Test
    fun aTokenInTheJwtUrlSafeAlphabetUnlocksItsSubscriptions() {
        val payload = """{"profile_id":"p1","brand_policies":["subscription:noovo"],"user_name":"Zoë"}"""
        // The same kind of payload, this time in the URL-safe alphabet without padding; the
        // manager and JwtUtil.newJwtPayload must both read it.
        val jwt = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toByteArray()) + ".sig"
        authManager.setAccessTokens(jwt, "r1")

        assertFalse(entitlements.isSubscriptionRequired(arrayOf("noovo"), false))
        // The subscription codes come back without their "subscription:" prefix.
        assertArrayEquals(arrayOf("noovo"), JwtUtil.newJwtPayload(jwt).getSubscriptions(true))
    }

    @Test
    fun maturityOfTheProfileLimitsTheRatingsItMayPlay() {
        signIn("""{"profile_id":"p1","scope":["maturity:older_kid"]}""")

        // Under maturity:older_kid, PG and C8 pass and 14+ does not; a null rating passes while
        // "NR" is refused.
        assertTrue(entitlements.isMatureEnough("PG"))
        assertTrue(entitlements.isMatureEnough("C8"))
        assertFalse(entitlements.isMatureEnough("14+"))
        assertTrue(entitlements.isMatureEnough(null))
        assertFalse(entitlements.isMatureEnough("NR"))
    }

    @Test
    fun downloadsNeedTheDownloadPolicyAndNoAds() {
        signIn("""{"profile_id":"p1","brand_policies":["subscription:noovo"]}""")
        // A subscription alone doesn't allow a download when offline_download is absent.
        assertFalse(entitlements.isDownloadAuthorized(arrayOf("noovo"), "G"))

        signIn("""{"profile_id":"p1","brand_policies":["subscription:noovo","offline_download","ad_enabled"]}""")
        // offline_download is present here, yet ad_enabled still makes the download refused.
        assertFalse(entitlements.isDownloadAuthorized(arrayOf("noovo"), "G"))
    }
}
