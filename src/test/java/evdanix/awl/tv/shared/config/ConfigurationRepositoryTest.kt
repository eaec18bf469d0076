package evdanix.awl.tv.shared.config

import evdanix.awl.tv.AwlTvApplication
import start.tv.TvBackend
import evdanix.awl.tv.splash.SplashActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The onboarding rule the TV start rests on: the front door shows until it is skipped (or the device
 * activated), and the choice survives a restart of the repository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AwlTvApplication::class)
class ConfigurationRepositoryTest {

    private fun injectedRepository(): ConfigurationRepository =
        Robolectric.buildActivity(SplashActivity::class.java).create().get().configuration

    @Test
    fun onboardingIsSeenOnceSkipped() {
        val repository = injectedRepository()
        assertFalse(repository.hasSeenOnBoarding())

        repository.setHasSeenOnBoarding()

        assertTrue(repository.hasSeenOnBoarding())
        assertTrue(injectedRepository().hasSeenOnBoarding())
    }

    companion object {
        @JvmField @ClassRule val tv = TvBackend()
    }
}
