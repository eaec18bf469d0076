/*
 * Builds an Alexandria client against a backend from BackendStandIn and walks the short-code
 * sign-in. It requests a code, checks the binding before activation, activates the code through a
 * separate HTTP client, then checks again. The SessionManager, JwtManager and MrBob logger are
 * shared by Alexandria and the assertions. As a result, whatever the successful check stores is
 * what isLoggedIn and getJwtDecoded read. The check before activation must return an Error, and
 * the one after must return Activated.
 */
package evdanix.alexandria

import android.app.Application
import backend.AndroidKeyStoreStandIn
import backend.BackendStandIn
import backend.StandInClient
import evdanix.alexandria.core.session.SessionManager
import evdanix.alexandria.core.session.VideoEntitlementsManager
import evdanix.alexandria.extension.auth.ShortCodeResponse
import evdanix.alexandria.extension.auth.checkShortCodeBinding
import evdanix.alexandria.extension.auth.getShortCode
import evdanix.alexandria.um.UserMgmtApiClient
import evdanix.mpp.core.config.DeviceProperties
import evdanix.mpp.core.config.RuntimeConfiguration
import evdanix.mpp.core.jwt.Base64DecoderDelegate
import evdanix.mpp.core.jwt.JwtManager
import evdanix.mpp.core.log.MrBob
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The TV sign-in: a short code shown on the screen, activated elsewhere, then exchanged for the session's tokens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortCodeActivationTest {

    /**
     * Started for each test instance; tearDown stops it.
     */
    private val backend = BackendStandIn.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun shortCodeLogsInOnlyOnceItIsActivated() {
        // Installed before any of the session objects are built, so they find a keystore when they
        // ask for one.
        AndroidKeyStoreStandIn.install()
        val mrBob = MrBob("test")
        // Decodes only the JWT's payload, the second dot-separated segment, from URL-safe Base64
        // into a string; the header and signature are not read.
        val jwtManager = JwtManager(object : Base64DecoderDelegate {
            override fun decodeJwt(jwt: String) = String(Base64.getUrlDecoder().decode(jwt.split(".")[1]))
        })
        // Every device override is null, so the runtime configuration gets no override values.
        val sessionManager = SessionManager(RuntimeEnvironment.getApplication(), VideoEntitlementsManager(mrBob), jwtManager,
            RuntimeConfiguration(object : DeviceProperties {
                override val activationExpiryOverride: Int? = null
                override val hasSeenOnboardingOverride: Boolean? = null
                override val vidiAdsDisabled: Boolean? = null
                override val authState: Boolean? = null
            }), mrBob)
        // UserMgmtApiClient gets the backend's base URL, a fixed client credential string and the
        // same jwtManager the session uses; mrBob is passed by name.
        val alexandria = Alexandria(sessionManager, UserMgmtApiClient(backend.baseUrl, "YXBwOnNlY3JldA==", jwtManager), mrBob = mrBob)

        // The cast fails the test unless the backend answers with an Info, whose id and shortCode
        // the later steps use.
        val code = runBlocking { alexandria.getShortCode() } as ShortCodeResponse.Info
        val pending = runBlocking { alexandria.checkShortCodeBinding(code.id!!) }
        StandInClient(backend.baseUrl).send("GET", "/activate?code=${code.shortCode}&email=test%40example.com")
        val activated = runBlocking { alexandria.checkShortCodeBinding(code.id!!) }

        // The responses are the assertion messages, so a failure prints what came back.
        assertTrue("$pending", pending is ShortCodeResponse.Error)
        assertTrue("$activated", activated is ShortCodeResponse.Activated)
        assertTrue(sessionManager.isLoggedIn())
        // user_name comes from the payload decoded by the delegate above.
        assertEquals("test@example.com", sessionManager.getJwtDecoded()?.user_name)
    }
}
