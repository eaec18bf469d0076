/*
 * Drives the offline download validator with each check replaced by a lambda, so a test chooses
 * what root detection, the JWT and device registration return. validate wires the checks and
 * starts doValidation. It then blocks on a latch until either callback fires and returns the
 * reported error, or null on success. The two flags record whether the JWT and device checks ran,
 * which shows that an earlier failure stopped the chain.
 */
package ca.zenvazo.lib.bond.offline.validator

import android.app.Application
import ca.zenvazo.lib.bond.offline.OfflineDownload
import ca.zenvazo.lib.bond.offline.OfflineDownloadError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * The checks a download passes before its manifest is asked for: root, then the refreshed JWT
 * (valid, subscribed, download allowed), then the device registration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineDownloadValidatorTest {

    /**
     * Set only inside the replaced checks. They start false in each test, since JUnit makes a new
     * instance per test.
     */
    private var jwtChecked = false
    private var deviceChecked = false

    /**
     * The app's start in an earlier test of this JVM leaves the download engine's connection
     * monitor behind, on that test's network; these checks run with the connection unknown.
     */
    @Before
    fun connectionUnknown() {
        // Passing null as the target writes the static field, clearing the monitor before each
        // test.
        OfflineDownload::class.java.getDeclaredField("connectionMonitor").apply { isAccessible = true }.set(null, null)
    }

    private fun validate(
        rooted: Boolean = false,
        jwt: Map<String, Boolean>? = jwt(),
        deviceError: OfflineDownloadError? = OfflineDownloadError.VALIDATION_REGISTRATION_TOO_MANY_DEVICE
    ): OfflineDownloadError? {
        val validator = OfflineDownloadValidator(RuntimeEnvironment.getApplication(), null)
        validator.setValidateFreeDiskSpace { false }
        validator.setValidateRootDetection { rooted }
        // A null map stands for a failed JWT refresh. Otherwise the map carries the three flags
        // built by jwt.
        validator.setValidateJwt { jwtChecked = true; jwt }
        validator.setValidateDeviceRegistration { deviceChecked = true; deviceError }
        var result: OfflineDownloadError? = null
        val done = CountDownLatch(1)
        // Content 12 and package 3 stay fixed, so only the replaced checks vary between cases.
        validator.doValidation("crave_plus", 12, 3, object : OfflineDownloadValidator.Callback {
            override fun onValidationSuccess(downloadUrl: String) = done.countDown()

            override fun onValidationError(error: OfflineDownloadError) {
                result = error
                done.countDown()
            }
        })
        // Waits at most five seconds. If no callback comes in time, result stays null, the same as
        // a success.
        done.await(5, TimeUnit.SECONDS)
        return result
    }

    private fun jwt(valid: Boolean = true, subscribed: Boolean = true, downloadAvailable: Boolean = true) =
        mapOf("VALID_JWT" to valid, "SUBSCRIBED" to subscribed, "DOWNLOAD_AVAILABLE" to downloadAvailable)

    @Test
    fun aRootedDeviceIsRefusedBeforeTheJwtIsRefreshed() {
        assertEquals(OfflineDownloadError.VALIDATION_ROOT, validate(rooted = true))
        assertFalse(jwtChecked)
    }

    @Test
    fun theJwtMustBeValidSubscribedAndAllowDownloadsBeforeTheDeviceIsChecked() {
        assertEquals(OfflineDownloadError.VALIDATION_JWT, validate(jwt = null))
        assertEquals(OfflineDownloadError.VALIDATION_JWT, validate(jwt = jwt(valid = false)))
        // Both flags false gives the subscription error, while only downloads being off gives
        // VALIDATION_JWT_DOWNLOAD. So the subscription is judged first when both fail.
        assertEquals(
            OfflineDownloadError.VALIDATION_SUBSCRIPTION_DOWNLOAD,
            validate(jwt = jwt(subscribed = false, downloadAvailable = false))
        )
        assertEquals(OfflineDownloadError.VALIDATION_JWT_DOWNLOAD, validate(jwt = jwt(downloadAvailable = false)))
        // Stays false across all four calls, since each fails before the registration check.
        assertFalse(deviceChecked)
    }

    @Test
    fun aDeviceRegistrationErrorStopsTheDownload() {
        // With root and the default JWT passing, the default device error is what comes back.
        assertEquals(OfflineDownloadError.VALIDATION_REGISTRATION_TOO_MANY_DEVICE, validate())
    }

    /** A check's answer can come before its thread waits for it, e.g. from a cached response. */
    @Test
    fun anAnswerThatComesBeforeTheWaitIsNotLost() {
        val lock = Any()
        // The notify happens before any thread waits, so doWait can only return true if ThreadUtil
        // remembers the notification.
        ThreadUtil.doNotifyAll(lock)
        var answered = false
        val check = thread { answered = ThreadUtil.doWait(lock) }
        // join bounds the wait at two seconds, and interrupt releases a thread still waiting. A
        // lost notification therefore fails the assertion instead of hanging the test.
        check.join(2000)
        check.interrupt()
        assertTrue(answered)
    }
}
