package evdanix.awl.tv.splash

import android.os.Looper
import androidx.navigation.fragment.findNavController
import awl.application.PhoneSignedIn.Companion.tap
import ca.zenvazo.awl.tv.R
import evdanix.awl.tv.AwlTvApplication
import start.tv.TvBackend
import evdanix.awl.tv.onboard.OnBoardActivity
import evdanix.awl.tv.onboard.frontdoor.FrontDoorFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The TV start: AwlTvApplication, then the launcher SplashActivity, which opens the front door on a
 * first start (activate or skip), with the backend stand-in on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AwlTvApplication::class, qualifiers = "fr-television")
class SplashActivityTest {
    @Test
    fun firstStartShowsTheFrontDoor() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advancing the main looper by 3000 ms runs work the splash posted with a delay up to
        // then, which here is the start of OnBoardActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(OnBoardActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        val onBoard = Robolectric.buildActivity(OnBoardActivity::class.java, next).setup().get()
        // Running the pending main-thread work lets the navigation host settle its primary
        // fragment before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = onBoard.supportFragmentManager.findFragmentById(R.id.onboard_nav_host)!!
        val frontDoor = navHost.childFragmentManager.primaryNavigationFragment
        assertTrue(frontDoor is FrontDoorFragment)
        assertEquals(listOf("Activer", "Passer"), (frontDoor as FrontDoorFragment).actions.map { it.title.toString() })
    }

    @Test
    fun theFrontDoorActivatesAgainAfterBack() {
        val onBoard = Robolectric.buildActivity(OnBoardActivity::class.java).setup().get()
        val nav = onBoard.supportFragmentManager.findFragmentById(R.id.onboard_nav_host)!!.findNavController()
        // The second round proves that coming back from the activation screen leaves Activer still
        // able to navigate there.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idle()
            onBoard.window.decorView.tap("Activer")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.shortCodeActivationFragment, nav.currentDestination?.id)
            onBoard.onBackPressedDispatcher.onBackPressed()
        }
    }

    @Test
    fun backBeforeTheDelayOpensNoScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        splash.get().onBackPressedDispatcher.onBackPressed()
        // The activity is torn down before the looper advances, so a delayed start that was posted
        // and not dropped would still show as a started activity.
        splash.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))

        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    companion object {
        @JvmField @ClassRule val tv = TvBackend()
    }
}
