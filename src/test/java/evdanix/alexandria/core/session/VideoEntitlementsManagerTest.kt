/*
 * Checks VideoEntitlementsManager.isPlaybackAuthorized for a list of package names and a rating,
 * with the manager's jwt changed between calls. The JWT's scopes carry the profile's maturity and
 * its subscriptions. Each call's result is compared with one of the PlaybackAuthorization values.
 */
package evdanix.alexandria.core.session

import android.app.Application
import evdanix.alexandria.core.session.VideoEntitlementsManager.PlaybackAuthorization.Authorized
import evdanix.alexandria.core.session.VideoEntitlementsManager.PlaybackAuthorization.MissingSubscription
import evdanix.alexandria.core.session.VideoEntitlementsManager.PlaybackAuthorization.NotLoggedIn
import evdanix.alexandria.core.session.VideoEntitlementsManager.PlaybackAuthorization.NotMatureEnough
import evdanix.mpp.core.jwt.Jwt
import evdanix.mpp.core.log.MrBob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The TV's playback gate: the JWT's subscriptions and the profile's maturity against the content's packages and rating. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoEntitlementsManagerTest {

    /**
     * One manager per test. Until a test assigns jwt, the manager sees no signed-in profile.
     */
    private val entitlements = VideoEntitlementsManager(MrBob("test"))

    /**
     * Only the account, profile and scope arguments are filled; the scopes are the strings under
     * test.
     */
    private fun jwt(vararg scope: String) =
        Jwt(null, null, null, null, null, null, null, "acc", "prof", scope.toList(), null, null, null)

    @Test
    fun playbackNeedsASignedInProfileWithTheContentsPackage() {
        // With no package required, playback is Authorized even without a JWT and for an 18+
        // rating.
        assertEquals(Authorized, entitlements.isPlaybackAuthorized(emptyList(), "18+"))
        assertEquals(NotLoggedIn, entitlements.isPlaybackAuthorized(listOf("NOOVO"), "G"))
        // isAuthRequired = false authorizes a packaged title without a JWT.
        assertEquals(Authorized, entitlements.isPlaybackAuthorized(listOf("NOOVO"), "G", isAuthRequired = false))

        entitlements.jwt = jwt("maturity:adult")
        // The result names the missing packages, here the one package asked for.
        assertEquals(MissingSubscription(listOf("NOOVO")), entitlements.isPlaybackAuthorized(listOf("NOOVO"), "G"))

        entitlements.jwt = jwt("maturity:adult", "subscription:CRAVE,NOOVO")
        // A subscription scope lists packages separated by commas, and an adult profile gets 18+.
        assertEquals(Authorized, entitlements.isPlaybackAuthorized(listOf("NOOVO"), "18+"))
    }

    @Test
    fun aProfilePlaysOnlyRatingsUpToItsMaturity() {
        entitlements.jwt = jwt("maturity:older_kid", "subscription:NOOVO")

        assertEquals(Authorized, entitlements.isPlaybackAuthorized(listOf("NOOVO"), "PG"))
        assertEquals(Authorized, entitlements.isPlaybackAuthorized(listOf("NOOVO"), "C8"))
        // older_kid plays PG and C8 but not 14+; an empty rating is refused as well.
        assertEquals(NotMatureEnough, entitlements.isPlaybackAuthorized(listOf("NOOVO"), "14+"))
        assertEquals(NotMatureEnough, entitlements.isPlaybackAuthorized(listOf("NOOVO"), ""))
    }
}
