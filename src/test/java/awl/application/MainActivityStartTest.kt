package awl.application

import android.os.Looper
import awl.application.onboarding.WelcomeFragment
import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The phone app's start: the Application from the manifest, MainActivity launched, and its first
 * screen for a first run signed out (the welcome page, the brand having onboarding on).
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(BackendStandIn.DEFAULT_PORT)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun startShowsTheWelcomePageSignedOut() {
        assertTrue(RuntimeEnvironment.getApplication() is AwlApplication)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the remote config comes from the stand-in on another thread
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (activity.supportFragmentManager.findFragmentById(R.id.fragment_content) is WelcomeFragment) return
            Thread.sleep(50)
        }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_content) is WelcomeFragment)
    }
}
